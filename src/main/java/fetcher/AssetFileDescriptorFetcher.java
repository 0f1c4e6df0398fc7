package fetcher;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;

public class AssetFileDescriptorFetcher extends LocalUriFetcher<AssetFileDescriptor> {

    public AssetFileDescriptorFetcher(ContentResolver resolver, Uri uri) {
        super(resolver, uri);
    }

    @Override
    protected AssetFileDescriptor open(ContentResolver resolver, Uri uri) throws FileNotFoundException {
        return resolver.openAssetFileDescriptor(uri, "r");
    }
}
