/*
 * Supplies a three-page ViewPager. getItem creates a fresh fragment for each position, and
 * getPageTitle gives each tab its text from string resources. instantiateItem records the fragment
 * it returns so callers can reach it through getCurrentFragment.
 */
package adapter;

import android.app.FragmentManager;
import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import gambit.voicecalldialer.dialer.Gambit_Fragment.AllContactsFragment;
import gambit.voicecalldialer.dialer.Gambit_Fragment.FavoritesFragment;
import gambit.voicecalldialer.dialer.Gambit_Fragment.SearchResultsFragment;
import gambit.voicecalldialer.dialer.R;

// Pages: 0 voice search results, 1 all contacts, 2 favorites
public class ContactsPagerAdapter extends FragmentPagerAdapter {
    private final Context context;
    private Fragment currentFragment;

    public ContactsPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return SearchResultsFragment.newInstance();
            case 1:
                return AllContactsFragment.newInstance();
            default:
                // Position 2 and any other value land here; getCount keeps the pager to positions
                // 0 to 2.
                return FavoritesFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.tab_search);
            case 1:
                return context.getString(R.string.tab_all);
            default:
                return context.getString(R.string.tab_favorites);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Overwritten on every call, so it holds the fragment of the last position instantiated;
        // super reuses a fragment the manager already holds for that page instead of calling
        // getItem again.
        currentFragment = (Fragment) super.instantiateItem(container, position);
        return currentFragment;
    }

    // The fragment of the page shown
    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}
