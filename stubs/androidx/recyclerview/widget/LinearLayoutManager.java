// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: only the orientation constants; RecyclerView lays out itself.
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Lays out nothing here, unlike AndroidX's LinearLayoutManager.
 */
public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context) {
    }
}
