// Stand-in for androidx GridLayoutManager: the span count and span sizes RecyclerView lays rows out by.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager {

    /**
     * How many spans an item takes.
     */
    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }

    public int mSpanCount;
    /** Null means one span per item. */
    public SpanSizeLookup mSpanSizeLookup;
    /** The view this manager lays out, set by RecyclerView.setLayoutManager. */
    public RecyclerView recyclerView;
    /** Set by RecyclerView.scrollToPosition. */
    public int lastVisiblePosition;

    public GridLayoutManager(Context context, int spanCount) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        this.mSpanCount = spanCount;
    }

    /**
     * The attached view's adapter item count, 0 without one.
     */
    public int getItemCount() {
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return 0;
        }
        return recyclerView.getAdapter().getItemCount();
    }

    public int findLastVisibleItemPosition() {
        return lastVisiblePosition;
    }
}
