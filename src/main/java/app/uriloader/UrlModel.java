package app.uriloader;

/**
 * A url, as handed to the loader for urls.
 */
public class UrlModel {

    private final String url;

    public UrlModel(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
