// Stand-in for androidx.loader.content.CursorLoader: queries the ContentResolver with the given arguments.
package g0;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class b_2 extends c_2<Cursor> {
    private final Context context;
    private final Uri uri;
    private final String[] projection;
    private final String selection;
    private final String[] selectionArgs;
    private final String sortOrder;

    public b_2(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        this.context = context;
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.sortOrder = sortOrder;
    }

    @Override
    public Cursor loadInBackground() {
        // This stub runs a bare query, while androidx CursorLoader also registers a content
        // observer and fills the cursor window.
        return context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
    }
}
