// Stand-in for androidx.recyclerview.widget.RecyclerView: a vertical LinearLayout holding one row per adapter item; its layouts put it in a ScrollView.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends LinearLayout and lays its rows out itself, unlike AndroidX's RecyclerView, which extends
 * ViewGroup and leaves layout to its layout manager.
 */
public class RecyclerView extends LinearLayout {
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private c_2 itemAnimator;
    private Adapter<?> adapter;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setItemAnimator(c_2 itemAnimator) {
        this.itemAnimator = itemAnimator;
    }

    public void h(ItemDecoration decoration) {
        decorations.add(decoration);
        invalidate();
    }

    // The app may pass null (no favorites yet): then the list stays empty.
    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        if (adapter != null) adapter.recyclerView = this;
        rebuild();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    void rebuild() {
        removeAllViews();
        if (adapter != null) addRows(adapter);
    }

    /**
     * Creates and binds a view for every item at once, with no recycling or scrolling, unlike
     * AndroidX.
     */
    private <VH extends ViewHolder> void addRows(Adapter<VH> a) {
        for (int pos = 0; pos < a.getItemCount(); pos++) {
            VH holder = a.onCreateViewHolder(this, a.getItemViewType(pos));
            a.onBindViewHolder(holder, pos);
            addView(holder.itemView);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (ItemDecoration d : decorations) d.onDraw(canvas, this);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /**
         * Rebuilds every row right away, whereas AndroidX only schedules a new layout.
         */
        public final void notifyDataSetChanged() {
            if (recyclerView != null) recyclerView.rebuild();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent) {
        }
    }
}
