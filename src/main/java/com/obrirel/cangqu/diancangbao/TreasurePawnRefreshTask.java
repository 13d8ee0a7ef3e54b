/*
 * Runnable posted by the list page's onRefresh; it turns the spinner on and then requests the
 * first page of projects.
 */
package com.obrirel.cangqu.diancangbao;

class TreasurePawnRefreshTask implements Runnable {
    final TreasurePawnActivity activity;

    TreasurePawnRefreshTask(TreasurePawnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.refreshLayout.setRefreshing(true);
        this.activity.loadFirstPage();
    }
}
