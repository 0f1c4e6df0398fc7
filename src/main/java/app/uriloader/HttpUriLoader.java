/*
 * Lets Glide load Android Uri models that point at web addresses by reusing whatever loader
 * handles GlideUrl. handles() accepts a uri only when its scheme is exactly http or https.
 * buildLoadData rewraps the full uri text as a GlideUrl and returns the delegate's result
 * unchanged, so the cache key, fetcher and data type all come from that delegate. The nested
 * factory fetches that delegate from the registry's MultiModelLoaderFactory, for InputStream
 * output, whenever Glide builds loaders.
 */
package app.uriloader;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A <code>ModelLoader</code> for sending http(s) urls to the url loader for supported data types.
 */
public class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {

    /**
     * The list of supported schemes
     */
    private static final Set<String> HTTP_SCHEMES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList("http", "https"))
    );


    /**
     * Loader that does all of the real work; its LoadData is passed back as is.
     */
    private final ModelLoader<GlideUrl, Data> urlLoader;

    public HttpUriLoader(ModelLoader<GlideUrl, Data> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public boolean handles(Uri uri) {
        // Matching is exact and case-sensitive, so "HTTP" is declined; a uri with no scheme gives
        // null, which the set never contains.
        return HTTP_SCHEMES.contains(uri.getScheme());
    }

    @Override
    public LoadData<Data> buildLoadData(Uri uri, int width, int height, Options options) {
        // The whole uri string, including any query and fragment, becomes the url text with no
        // re-encoding here.
        GlideUrl url = new GlideUrl(uri.toString());
        return urlLoader.buildLoadData(url, width, height, options);
    }

    public static class HttpUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // The result depends on whichever loader the registry supplies for GlideUrl to
            // InputStream.
            return new HttpUriLoader<>(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        /**
         * No resources are held, so teardown has nothing to release.
         */
        @Override
        public void teardown() {
        }

    }
}
