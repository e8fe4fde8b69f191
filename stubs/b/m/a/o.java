// Stand-in for androidx FragmentPagerAdapter (obfuscated b.m.a.o).
package b.m.a;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Supplies a ViewPager's pages as fragments.
 */
public abstract class o {
    public final i_2 manager;

    public o(i_2 manager) {
        this.manager = manager;
    }

    /**
     * The fragment of page position.
     */
    public abstract Fragment j(int position);

    /**
     * The page count.
     */
    public abstract int c();

    /**
     * Puts page position's fragment into the page's container; the ViewPager calls it once per page.
     */
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = j(position);
        manager.replace(container, fragment, null);
        return fragment;
    }
}
