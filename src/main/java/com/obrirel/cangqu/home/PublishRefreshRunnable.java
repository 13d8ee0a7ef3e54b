/*
 * Runnable that finishLoading posts to the UI thread; it tells the recycler view that its
 * load-more has completed.
 */
package com.obrirel.cangqu.home;

class PublishRefreshRunnable implements Runnable {
    final PublishListFragment fragment;

    PublishRefreshRunnable(PublishListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.recyclerView.loadMoreComplete();
    }
}
