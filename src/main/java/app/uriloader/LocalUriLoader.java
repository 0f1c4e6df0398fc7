/*
 * Lets Glide read file, android.resource and content uris straight through a ContentResolver.
 * LocalUriLoader only decides which uris to accept and pairs each with a cache key; reading is
 * left to a UriFetcherFactory. Each of the three nested factories fills both roles: as a
 * ModelLoaderFactory it builds a LocalUriLoader that points back at itself, and as a
 * UriFetcherFactory it creates Glide's local-uri fetcher for its output type (stream,
 * ParcelFileDescriptor or AssetFileDescriptor). None of them consults the MultiModelLoaderFactory
 * passed to build, since no other loader is needed.
 */
package app.uriloader;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A <code>ModelLoader</code> for inspecting local uris for supported data types.
 * <p>
 * Used for schemes:
 * <ul>
 * <li>"file"</li>
 * <li>"android.resource"</li>
 * <li>"content"</li>
 * </ul>
 */
public class LocalUriLoader<Data> implements ModelLoader<Uri, Data> {

    /**
     * The uri loaders sub factory.
     */
    public interface UriFetcherFactory<Data> {
        /**
         * Build a new fetcher for loading data from the uri.
         *
         * @param uri The uri to load
         * @return The fetcher
         */
        DataFetcher<Data> createFetcher(Uri uri);
    }

    /**
     * The list of supported schemes
     */
    private static final Set<String> LOCAL_SCHEMES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(
                    ContentResolver.SCHEME_FILE,
                    ContentResolver.SCHEME_ANDROID_RESOURCE,
                    ContentResolver.SCHEME_CONTENT))
    );

    /**
     * Decides the Data type produced and supplies a fetcher for each accepted uri.
     */
    private final UriFetcherFactory<Data> fetcherFactory;

    public LocalUriLoader(UriFetcherFactory<Data> fetcherFactory) {
        this.fetcherFactory = fetcherFactory;
    }

    @Override
    public boolean handles(Uri uri) {
        // Exact, case-sensitive scheme match; a uri without a scheme yields null and is rejected.
        return LOCAL_SCHEMES.contains(uri.getScheme());
    }

    @Override
    public LoadData<Data> buildLoadData(Uri uri, int width, int height, Options options) {
        // The uri itself is the cache key, so loads of equal uris share entries whatever the
        // width, height or options, none of which reach the fetcher; a new fetcher is created per
        // call.
        return new LoadData<>(new ObjectKey(uri), fetcherFactory.createFetcher(uri));
    }

    /**
     * Factory for loading <code>Uri</code>'s as <code>ParcelFileDescriptor</code>'s.
     */
    public static class FileDescriptorFactory
            implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, UriFetcherFactory<ParcelFileDescriptor> {

        /**
         * Resolver that every fetcher from this factory uses to open its uri.
         */
        private final ContentResolver resolver;

        public FileDescriptorFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public DataFetcher<ParcelFileDescriptor> createFetcher(Uri uri) {
            return new FileDescriptorLocalUriFetcher(resolver, uri);
        }

        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            // The loader calls back into createFetcher above, so each uri is read as a
            // ParcelFileDescriptor.
            return new LocalUriLoader<>(this);
        }

        @Override
        public void teardown() {
        }
    }

    /**
     * Factory for loading <code>Uri</code>'s as <code>InputStream</code>'s.
     */
    public static class InputStreamFactory implements ModelLoaderFactory<Uri, InputStream>, UriFetcherFactory<InputStream> {
        /**
         * Resolver handed to every stream fetcher this factory creates.
         */
        private final ContentResolver resolver;

        public InputStreamFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public DataFetcher<InputStream> createFetcher(Uri uri) {
            return new StreamLocalUriFetcher(resolver, uri);
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Loader whose fetchers come from this factory's createFetcher, yielding InputStreams.
            return new LocalUriLoader<>(this);
        }

        @Override
        public void teardown() {
        }
    }

    /**
     * Factory for loading <code>Uri</code>'s as <code>AssetFileDescriptor</code>'s.
     */
    public static final class AssetFileDescriptorFactory
            implements ModelLoaderFactory<Uri, AssetFileDescriptor>, UriFetcherFactory<AssetFileDescriptor> {
        /**
         * Resolver handed to every asset-descriptor fetcher this factory creates.
         */
        private final ContentResolver resolver;

        public AssetFileDescriptorFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public DataFetcher<AssetFileDescriptor> createFetcher(Uri uri) {
            return new AssetFileDescriptorLocalUriFetcher(resolver, uri);
        }

        @Override
        public ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            // Loader whose fetchers come from this factory's createFetcher, yielding
            // AssetFileDescriptors.
            return new LocalUriLoader<>(this);
        }

        @Override
        public void teardown() {
        }
    }
}
