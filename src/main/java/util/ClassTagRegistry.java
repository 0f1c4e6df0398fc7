/*
 * Keeps one static map from each registered class to its simple name; registering a class twice
 * rewrites the same entry.
 */
package util;

import java.util.HashMap;
import java.util.Map;

public class ClassTagRegistry {
    private static final Map<Class<?>, String> TAGS = new HashMap<>();

    public static void register(Class<?> cls) {
        TAGS.put(cls, cls.getSimpleName());
    }
}
