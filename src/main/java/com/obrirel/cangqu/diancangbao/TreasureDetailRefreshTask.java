/*
 * Runnable posted by the detail page's onRefresh; it turns the refresh spinner on and then starts
 * the detail request.
 */
package com.obrirel.cangqu.diancangbao;

class TreasureDetailRefreshTask implements Runnable {
    final TreasurePawnItemDetailActivity activity;

    TreasureDetailRefreshTask(TreasurePawnItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.refreshLayout.setRefreshing(true);
        this.activity.loadDetail();
    }
}
