// Stand-in for androidx FragmentPagerAdapter.
package androidx.fragment.app;

import android.view.ViewGroup;

/**
 * Supplies a ViewPager's pages as fragments.
 */
public abstract class FragmentPagerAdapter {
    public final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    /**
     * Puts page position's fragment into the page's container; the ViewPager calls it once per page.
     */
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        manager.replace(container, fragment, null);
        return fragment;
    }
}
