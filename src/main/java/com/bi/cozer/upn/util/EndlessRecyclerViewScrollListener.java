package com.bi.cozer.upn.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled near its end. The screens load page 1
 * themselves, so the first page asked for is 2; the count starts again when the list shrinks
 * (e.g. after a refresh). A layout pass (no scroll) asks for nothing: the screens' first page,
 * and the service that loads it, may not be there yet.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    /**
     * How many rows may still be below the last visible one when the next page is asked for.
     */
    private static final int VISIBLE_THRESHOLD = 5;
    private static final int FIRST_PAGE = 1;

    private final LinearLayoutManager layoutManager;
    private int currentPage = FIRST_PAGE;
    private int previousTotalItemCount = 0;
    private boolean loading = true;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        if (dx == 0 && dy == 0) {
            return;
        }
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        if (totalItemCount < previousTotalItemCount) {
            currentPage = FIRST_PAGE;
            previousTotalItemCount = totalItemCount;
            loading = totalItemCount == 0;
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        if (!loading && lastVisibleItemPosition + VISIBLE_THRESHOLD > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
            loading = true;
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount);
}
