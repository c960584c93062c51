// Stand-in for Benih's BenihRecyclerListener (id.zelory.benih): endless-scroll listener.
package id.zelory.benih.ui.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore when the list nears its end, once per growth of the list. currentPage counts
 * the pages loaded so far: the first call gets 1, the next 2, and so on.
 */
public abstract class BenihRecyclerListener extends RecyclerView.OnScrollListener {
    private static final int VISIBLE_THRESHOLD = 5;

    private final LinearLayoutManager layoutManager;
    private int previousTotal;
    private boolean loading = true;
    private int currentPage = 1;

    public BenihRecyclerListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int visible = recyclerView.getChildCount();
        int total = layoutManager.getItemCount();
        int first = layoutManager.findFirstVisibleItemPosition();
        if (loading && total > previousTotal) {
            loading = false;
            previousTotal = total;
        }
        if (!loading && total - visible <= first + VISIBLE_THRESHOLD) {
            loading = true;
            onLoadMore(currentPage++);
        }
    }

    public abstract void onLoadMore(int currentPage);
}
