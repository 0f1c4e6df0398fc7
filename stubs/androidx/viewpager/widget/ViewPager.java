// Stand-in for androidx.viewpager.widget.ViewPager: a frame showing one adapter page at a time, no swiping.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private PagerAdapter adapter;
    private int current;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        current = 0;
        adapter.instantiateItem(this, 0);
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void c(OnPageChangeListener l) {
        listeners.add(l);
    }

    public void setCurrentItem(int item) {
        // Switches at once with no scroll animation, unlike AndroidX's ViewPager; the call is
        // ignored when no adapter is set or the page is unchanged.
        if (adapter == null || item == current) return;
        current = item;
        // The listeners hear of the change first, then the new page's fragment is put in.
        for (OnPageChangeListener l : listeners) l.j(item);
        adapter.instantiateItem(this, item);
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void j(int position);

        void f(int state);
    }
}
