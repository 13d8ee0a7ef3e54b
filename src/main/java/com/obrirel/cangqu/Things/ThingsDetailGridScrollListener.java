/*
 * Turns the grid's load-more trigger into ThingsDetailActivity.loadNextPage, which checks the
 * cursor and sends the next-page request.
 */
package com.obrirel.cangqu.Things;

import com.obrirel.cangqu.scroll.LoadMoreScrollListener;

class ThingsDetailGridScrollListener extends LoadMoreScrollListener {

    final ThingsDetailActivity activity;

    ThingsDetailGridScrollListener(ThingsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadNextPage();
    }
}
