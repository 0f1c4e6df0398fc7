package app.uriloader;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one factory for each pair of model class and data class.
 */
public class ModelLoaderRegistry {

    private final Map<String, ModelLoaderFactory<?, ?>> factories = new HashMap<>();

    private static String pair(Class<?> modelClass, Class<?> dataClass) {
        return modelClass.getName() + " -> " + dataClass.getName();
    }

    public <Model, Data> void register(Class<Model> modelClass, Class<Data> dataClass,
                                       ModelLoaderFactory<Model, Data> factory) {
        factories.put(pair(modelClass, dataClass), factory);
    }

    @SuppressWarnings("unchecked")
    public <Model, Data> ModelLoader<Model, Data> build(Class<Model> modelClass, Class<Data> dataClass) {
        ModelLoaderFactory<Model, Data> factory =
                (ModelLoaderFactory<Model, Data>) factories.get(pair(modelClass, dataClass));
        if (factory == null) {
            throw new IllegalArgumentException("No ModelLoader registered for " + pair(modelClass, dataClass));
        }
        return factory.build(this);
    }
}
