package fetcher;

import java.io.IOException;

/**
 * Gives one piece of data, and closes it once the caller is done.
 */
public interface DataFetcher<T> {

    T loadData() throws IOException;

    void cleanup();
}
