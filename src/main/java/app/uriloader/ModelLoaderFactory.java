package app.uriloader;

public interface ModelLoaderFactory<Model, Data> {

    ModelLoader<Model, Data> build(ModelLoaderRegistry multiFactory);
}
