package fetcher;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens a uri through a ContentResolver; the subclass says how.
 */
public abstract class LocalUriFetcher<T extends Closeable> implements DataFetcher<T> {

    private final ContentResolver resolver;
    private final Uri uri;
    private T data;

    protected LocalUriFetcher(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }

    protected abstract T open(ContentResolver resolver, Uri uri) throws FileNotFoundException;

    @Override
    public T loadData() throws IOException {
        data = open(resolver, uri);
        if (data == null) {
            throw new FileNotFoundException("No data for " + uri);
        }
        return data;
    }

    @Override
    public void cleanup() {
        try {
            if (data != null) data.close();
        } catch (IOException ignored) {
        }
    }
}
