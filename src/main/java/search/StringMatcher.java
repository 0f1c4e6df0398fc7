/*
 * An empty text is contained in every name, so it matches all.
 */
package search;

public class StringMatcher {
    // True when name contains text, ignoring case
    public static boolean matches(String name, String text) {
        return name.toLowerCase().contains(text.toLowerCase());
    }
}
