/*
 * Runnable that PublishLoadMoreListener runs on a worker thread; it asks the fragment to fetch the
 * next page.
 */
package com.obrirel.cangqu.home;

class PublishLoadMoreRunnable implements Runnable {

    final PublishLoadMoreListener listener;

    PublishLoadMoreRunnable(PublishLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.loadNextPage();
    }
}
