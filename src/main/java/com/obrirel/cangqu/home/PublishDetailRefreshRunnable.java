/*
 * Shows the detail activity's refresh indicator when run; PublishEntityRefreshHandler is the code
 * that turns it off.
 */
package com.obrirel.cangqu.home;

class PublishDetailRefreshRunnable implements Runnable {
    final PublishEntityDetailActivity activity;

    PublishDetailRefreshRunnable(PublishEntityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setRefreshing(true);
    }
}
