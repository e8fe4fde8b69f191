// Stand-in for androidx RecyclerView: a vertical LinearLayout holding every adapter item, in grid rows.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Binds every item of its adapter as child views, rebuilt on setAdapter, setLayoutManager and
 * each change the adapter reports. Children are horizontal rows of the layout manager's span
 * count; a cell takes its span size's share of the row. Nothing recycles and nothing scrolls:
 * scrollToPosition only moves the layout manager's last visible position and tells the scroll
 * listeners.
 */
public class RecyclerView extends LinearLayout {

    /**
     * The adapter's observers; notifyChanged() tells them the data changed.
     */
    public static class AdapterDataObservable extends android.database.Observable<AdapterDataObserver> {
        public void notifyChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }
    }

    /**
     * Makes and binds the item views.
     */
    public abstract static class Adapter {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();

        public long getItemId(int position) {
            return -1;
        }

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }
    }

    /**
     * One item's view; getAdapterPosition() is the position it was last bound to.
     */
    public abstract static class ViewHolder {
        public final View itemView;
        public int mPosition = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mPosition;
        }
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public Adapter adapter;
    public GridLayoutManager layoutManager;
    public final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * No effect: the size never depends on the items' layout here.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
        rebuild();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.mObservable.unregisterObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.mObservable.registerObserver(observer);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /**
     * Makes the position (clamped to the items) the last visible one and tells the scroll
     * listeners of a downward scroll.
     */
    public void scrollToPosition(int position) {
        if (layoutManager != null) {
            int count = layoutManager.getItemCount();
            layoutManager.lastVisiblePosition = Math.max(0, Math.min(position, count - 1));
        }
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, 0, 1);
        }
    }

    /**
     * Creates and binds a view for every item, filling rows of the span count.
     */
    private void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int spanCount = layoutManager != null ? layoutManager.mSpanCount : 1;
        LinearLayout row = null;
        int used = 0;
        int count = adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            int span = 1;
            if (layoutManager != null && layoutManager.mSpanSizeLookup != null) {
                span = Math.max(1, Math.min(spanCount, layoutManager.mSpanSizeLookup.getSpanSize(position)));
            }
            if (row == null || used + span > spanCount) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                row.setWeightSum(spanCount);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                used = 0;
            }
            ViewHolder holder = adapter.onCreateViewHolder(row, adapter.getItemViewType(position));
            holder.mPosition = position;
            adapter.onBindViewHolder(holder, position);
            // The cell keeps the item layout's height and margins; its width is its spans' share.
            ViewGroup.LayoutParams itemParams = holder.itemView.getLayoutParams();
            LayoutParams cell = itemParams instanceof MarginLayoutParams
                    ? new LayoutParams((MarginLayoutParams) itemParams)
                    : new LayoutParams(0, itemParams != null ? itemParams.height : LayoutParams.WRAP_CONTENT);
            cell.width = 0;
            cell.weight = span;
            row.addView(holder.itemView, cell);
            used += span;
        }
    }
}
