// Stand-in for androidx ViewPager: one page container per adapter page; only the current page shows.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages change through setCurrentItem only (no swipe). Every page stays alive.
 */
public class ViewPager extends FrameLayout {

    /**
     * Applied to every page; position = page index - current item.
     */
    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    /**
     * Told when another page becomes the current one.
     */
    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    public FragmentPagerAdapter adapter;
    public final ArrayList<FrameLayout> pages = new ArrayList<>();
    public final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
    public PageTransformer transformer;
    public int currentItem;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds one container per page and lets the adapter put its fragment in; page 0 shows.
     */
    public void setAdapter(FragmentPagerAdapter adapter) {
        removeAllViews();
        pages.clear();
        this.adapter = adapter;
        currentItem = 0;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            FrameLayout page = new FrameLayout(getContext());
            page.setId(View.generateViewId());
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            pages.add(page);
            adapter.instantiateItem(page, i);
        }
        showPages();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Shows the page, clamped to the pages there are; ignored without an adapter.
     */
    public void setCurrentItem(int item) {
        if (pages.isEmpty()) {
            return;
        }
        item = Math.max(0, Math.min(item, pages.size() - 1));
        boolean changed = item != currentItem;
        currentItem = item;
        showPages();
        if (changed) {
            for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
                listener.onPageSelected(item);
            }
        }
    }

    private void showPages() {
        for (int i = 0; i < pages.size(); i++) {
            FrameLayout page = pages.get(i);
            if (transformer != null) {
                transformer.transformPage(page, i - currentItem);
            }
            page.setVisibility(i == currentItem ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Every page stays alive whatever the limit.
     */
    public void setOffscreenPageLimit(int limit) {
    }

    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        this.transformer = transformer;
        showPages();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }
}
