/*
 * Turns on MyAssetCenterActivity's refresh indicator, then asks the activity to request its
 * asset-center data.
 */
package com.obrirel.cangqu.diancangbao;

class AssetCenterRefreshTask implements Runnable {

    final MyAssetCenterActivity activity;

    AssetCenterRefreshTask(MyAssetCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setRefreshing(true);
        activity.requestAssetCenter();
    }
}
