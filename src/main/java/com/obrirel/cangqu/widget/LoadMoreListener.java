package com.obrirel.cangqu.widget;

/**
 * Told by {@link AnimRFRecyclerView} when the list has been scrolled to its end and the next page
 * should be loaded. The start and refresh hooks do nothing unless overridden.
 */
public interface LoadMoreListener {

    /**
     * Called just before {@link #onLoadMore()}.
     */
    default void onLoadStart() {
    }

    /**
     * Load the next page.
     */
    void onLoadMore();

    /**
     * Reload from the first page.
     */
    default void onRefresh() {
    }
}
