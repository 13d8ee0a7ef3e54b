/*
 * Load-more listener for the publish list; each load-more event starts a new thread that runs the
 * fragment's loadNextPage, and the start of a load needs no action.
 */
package com.obrirel.cangqu.home;

import com.obrirel.cangqu.widget.LoadMoreListener;

class PublishLoadMoreListener implements LoadMoreListener {

    final PublishListFragment fragment;

    PublishLoadMoreListener(PublishListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadMore() {
        new Thread(new PublishLoadMoreRunnable(this)).start();
    }
}
