/*
 * Connects the list's scroll listener to paging. Up and down scroll events are ignored.
 */
package com.obrirel.cangqu.Things;

import android.support.v7.widget.RecyclerView;

import com.obrirel.cangqu.scroll.RecyclerLoadMoreListener;

class ThingsDetailRecyclerListener extends RecyclerLoadMoreListener {

    final ThingsDetailActivity activity;

    ThingsDetailRecyclerListener(ThingsDetailActivity activity, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onScrollDown() {
    }

    /**
     * The page number is not used, because paging follows the minId cursor kept by the activity.
     */
    @Override
    public void onLoadPage(int currentPage) {
        activity.loadNextPage();
    }

    @Override
	public void onScrollUp() {}
}
