// Stand-in for androidx.fragment.app.FragmentPagerAdapter: shows a page by putting its fragment into the pager.
package androidx.fragment.app;

import android.app.FragmentManager;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager fm;

    public FragmentPagerAdapter(FragmentManager fm) {
        this.fm = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment f = getItem(position);
        // Commits at once, unlike AndroidX, which commits in finishUpdate.
        fm.beginTransaction().replace(container.getId(), f).commitNowAllowingStateLoss();
        return f;
    }
}
