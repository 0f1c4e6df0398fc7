package app.uriloader;

import com.bumptech.glide.load.Options;

import fetcher.DataFetcher;
import key.ObjectKey;

/**
 * Turns a model, such as a uri, into the key and the fetcher that load its data.
 */
public interface ModelLoader<Model, Data> {

    boolean handles(Model model);

    LoadData<Data> buildLoadData(Model model, int width, int height, Options options);

    class LoadData<Data> {
        public final ObjectKey key;
        public final DataFetcher<Data> fetcher;

        public LoadData(ObjectKey key, DataFetcher<Data> fetcher) {
            this.key = key;
            this.fetcher = fetcher;
        }
    }
}
