package app.consent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore once per new page when the last visible item comes within threshold items of
 * the end. The next call waits until the list has grown.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public GridLayoutManager layoutManager;
    public int threshold = 4;
    // The first page is loaded by the screen itself.
    public int page = 1;
    public int previousTotal;
    public boolean loading;

    public EndlessScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        int last = layoutManager.findLastVisibleItemPosition();
        if (loading && totalItemCount > previousTotal) {
            loading = false;
        }
        if (!loading && last + threshold >= totalItemCount) {
            page++;
            previousTotal = totalItemCount;
            loading = true;
            onLoadMore(page, totalItemCount);
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount);
}
