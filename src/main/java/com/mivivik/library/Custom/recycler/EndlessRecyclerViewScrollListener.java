/*
 * A RecyclerView scroll listener that loads pages lazily. On each scroll it compares the layout
 * manager's item count with the count it last accepted. Once the last visible position comes near
 * the end, it calls OnLoadMore with an increased page number. The loading flag blocks further
 * requests until the item count grows. It starts true, so the first request waits until some items
 * are present, and resetState returns all three state fields to those starting values.
 */
package com.mivivik.library.Custom.recycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Asks for the next page when the user scrolls within visibleThreshold items of the end. A new
 * request is made only after the item count has grown since the previous one.
 */
public class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    public interface OnLoadMore {
        void onLoadMore(int page, int totalItemsCount, RecyclerView view);
    }

    private final RecyclerView.LayoutManager layoutManager;
    private final OnLoadMore onLoadMore;
    private final int visibleThreshold;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading = true;

    public EndlessRecyclerViewScrollListener(RecyclerView.LayoutManager layoutManager, OnLoadMore onLoadMore, int visibleThreshold) {
        this.layoutManager = layoutManager;
        this.onLoadMore = onLoadMore;
        this.visibleThreshold = visibleThreshold;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
        // Without a layout manager there is nothing to measure, so scroll events are ignored.
        if (layoutManager == null) return;
        int totalItemCount = layoutManager.getItemCount();
        int lastVisible = lastVisibleItemPosition();

        // The list was emptied: start over.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0;
            previousTotalItemCount = totalItemCount;
            // After a shrink to a non-empty count, loading is cleared so the next check can
            // request page 1 at once; an empty list instead waits for items, like a new listener.
            loading = totalItemCount == 0;
        }
        // The requested page has arrived.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        // Example: 20 items, threshold 5, last visible position 15 gives 15 + 5 = 20, which is not
        // greater than 20, so nothing happens. At position 16, page 1 is requested with
        // totalItemsCount 20.
        if (!loading && lastVisible + visibleThreshold > totalItemCount) {
            currentPage++;
            loading = true;
            onLoadMore.onLoadMore(currentPage, totalItemCount, view);
        }
    }

    public void resetState() {
        currentPage = 0;
        previousTotalItemCount = 0;
        loading = true;
    }

    /**
     * A staggered grid uses the largest of its per-span last positions. Any other manager that is
     * not a LinearLayoutManager yields 0, which triggers loading only when visibleThreshold
     * exceeds the item count.
     */
    private int lastVisibleItemPosition() {
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = 0;
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        return 0;
    }
}
