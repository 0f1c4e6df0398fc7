/*
 * Robolectric checks of the app's Glide uri loaders. A local file uri is read back as a stream, a
 * ParcelFileDescriptor and an AssetFileDescriptor, and the local loader's source key ignores the
 * requested size. The http loader's key shows that the whole uri reaches the registered GlideUrl
 * loader, and Provider must return a non-null child.
 */
package app.uriloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoaderRegistry;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.pool.FactoryPools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.stub.Provider;

@RunWith(RobolectricTestRunner.class)
public class UriLoaderTest {

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * Collects the callback's data in a list and returns its first entry; if a fetcher answered
     * only after loadData returned, get(0) would throw IndexOutOfBoundsException.
     */
    private static <T> T load(ModelLoader<Uri, T> loader, Uri uri) {
        final List<T> loaded = new ArrayList<>();
        loader.buildLoadData(uri, 10, 10, new Options()).fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<T>() {
            @Override
            public void onDataReady(T data) {
                loaded.add(data);
            }

            @Override
            public void onLoadFailed(Exception e) {
                // A failed load fails the test at once instead of leaving the list empty.
                throw new AssertionError(e);
            }
        });
        return loaded.get(0);
    }

    @Test
    public void localUriLoadersReadAFileUriAndKeyByUriAlone() throws Exception {
        File file = File.createTempFile("data", ".txt");
        // Five bytes, which is the size both descriptor checks below expect.
        Files.write(file.toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        Uri uri = Uri.fromFile(file);
        ModelLoaderRegistry registry = new ModelLoaderRegistry(FactoryPools.<Throwable>threadSafeList());
        registry.append(Uri.class, InputStream.class, new LocalUriLoader.InputStreamFactory(resolver));
        ModelLoader<Uri, InputStream> streams = registry.build(Uri.class, InputStream.class);
        // Needed only by the two descriptor factories built by hand below; the stream loader comes
        // from the registry.
        MultiModelLoaderFactory multiFactory = new MultiModelLoaderFactory(FactoryPools.<Throwable>threadSafeList());
        try (InputStream in = load(streams, uri)) {
            assertEquals("hello", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        try (ParcelFileDescriptor fd = load(new LocalUriLoader.FileDescriptorFactory(resolver).build(multiFactory), uri)) {
            assertEquals(5, fd.getStatSize());
        }
        try (AssetFileDescriptor fd = load(new LocalUriLoader.AssetFileDescriptorFactory(resolver).build(multiFactory), uri)) {
            assertEquals(5, fd.getLength());
        }
        // The stream loader takes content uris but not https ones.
        assertTrue(streams.handles(Uri.parse("content://com.android.contacts/data/1")));
        assertFalse(streams.handles(Uri.parse("https://example.com/a.png")));
        // Two requests for one uri, at 10x10 and at 300x200, must give equal source keys.
        assertEquals(streams.buildLoadData(uri, 10, 10, new Options()).sourceKey,
                streams.buildLoadData(uri, 300, 200, new Options()).sourceKey);
    }

    @Test
    public void httpUriLoaderHandsTheWholeUriToTheUrlLoader() {
        ModelLoaderRegistry registry = new ModelLoaderRegistry(FactoryPools.<Throwable>threadSafeList());
        // A GlideUrl loader that accepts everything and keys by the url string; its fetcher is
        // never run, since the test only builds load data.
        registry.append(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
                return new ModelLoader<GlideUrl, InputStream>() {
                    @Override
                    public boolean handles(GlideUrl url) {
                        return true;
                    }

                    @Override
                    public LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
                        return new LoadData<>(new ObjectKey(url.toString()), new StreamLocalUriFetcher(resolver, Uri.parse(url.toString())));
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
        registry.append(Uri.class, InputStream.class, new HttpUriLoader.HttpUriLoaderFactory());
        ModelLoader<Uri, InputStream> loader = registry.build(Uri.class, InputStream.class);
        // Only http and https are accepted; a file uri is not.
        assertTrue(loader.handles(Uri.parse("http://example.com/a")));
        assertTrue(loader.handles(Uri.parse("https://example.com/a")));
        assertFalse(loader.handles(Uri.parse("file:///tmp/a")));
        // The expected key is exactly what the GlideUrl loader above builds from the whole string,
        // so this fails if the Uri loader drops the query or does not hand the uri to that loader.
        assertEquals(new ObjectKey("https://example.com/a.png?size=2&v=1"),
                loader.buildLoadData(Uri.parse("https://example.com/a.png?size=2&v=1"), 1, 1, new Options()).sourceKey);
    }

    @Test
    public void providerHandsOutAChild() {
        assertNotNull(new Provider().child());
    }
}
