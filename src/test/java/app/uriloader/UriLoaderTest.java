package app.uriloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.Options;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.stub.Provider;
import fetcher.DataFetcher;
import key.ObjectKey;

@RunWith(RobolectricTestRunner.class)
public class UriLoaderTest {

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    private static <T> T load(ModelLoader<Uri, T> loader, Uri uri) throws Exception {
        DataFetcher<T> fetcher = loader.buildLoadData(uri, 10, 10, new Options()).fetcher;
        return fetcher.loadData();
    }

    @Test
    public void localUriLoadersReadAFileUriAndKeyByUriAlone() throws Exception {
        File file = File.createTempFile("data", ".txt");
        Files.write(file.toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        Uri uri = Uri.fromFile(file);
        ModelLoaderRegistry registry = new ModelLoaderRegistry();
        registry.register(Uri.class, InputStream.class, new LocalUriLoader.InputStreamFactory(resolver));
        ModelLoader<Uri, InputStream> streams = registry.build(Uri.class, InputStream.class);
        try (InputStream in = load(streams, uri)) {
            assertEquals("hello", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        try (ParcelFileDescriptor fd = load(new LocalUriLoader.FileDescriptorFactory(resolver).build(registry), uri)) {
            assertEquals(5, fd.getStatSize());
        }
        try (AssetFileDescriptor fd = load(new LocalUriLoader.AssetFileDescriptorFactory(resolver).build(registry), uri)) {
            assertEquals(5, fd.getLength());
        }
        assertTrue(streams.handles(Uri.parse("content://com.android.contacts/data/1")));
        assertFalse(streams.handles(Uri.parse("https://example.com/a.png")));
        assertEquals(streams.buildLoadData(uri, 10, 10, new Options()).key,
                streams.buildLoadData(uri, 300, 200, new Options()).key);
    }

    @Test
    public void httpUriLoaderHandsTheWholeUriToTheUrlLoader() {
        ModelLoaderRegistry registry = new ModelLoaderRegistry();
        registry.register(UrlModel.class, InputStream.class, r -> new ModelLoader<UrlModel, InputStream>() {
            @Override
            public boolean handles(UrlModel url) {
                return true;
            }

            @Override
            public LoadData<InputStream> buildLoadData(UrlModel url, int width, int height, Options options) {
                return new LoadData<>(new ObjectKey(url.toString()), null);
            }
        });
        registry.register(Uri.class, InputStream.class, new HttpUriLoader.HttpUriLoaderFactory());
        ModelLoader<Uri, InputStream> loader = registry.build(Uri.class, InputStream.class);
        assertTrue(loader.handles(Uri.parse("http://example.com/a")));
        assertTrue(loader.handles(Uri.parse("https://example.com/a")));
        assertFalse(loader.handles(Uri.parse("file:///tmp/a")));
        assertEquals(new ObjectKey("https://example.com/a.png?size=2&v=1"),
                loader.buildLoadData(Uri.parse("https://example.com/a.png?size=2&v=1"), 1, 1, new Options()).key);
    }

    @Test
    public void theRegistryNamesWhatIsMissing() {
        try {
            new HttpUriLoader.HttpUriLoaderFactory().build(new ModelLoaderRegistry());
            throw new AssertionError("built without a url loader");
        } catch (IllegalArgumentException e) {
            assertEquals("No ModelLoader registered for app.uriloader.UrlModel -> java.io.InputStream", e.getMessage());
        }
    }

    @Test
    public void providerHandsOutAChild() {
        assertNotNull(new Provider().child());
    }
}
