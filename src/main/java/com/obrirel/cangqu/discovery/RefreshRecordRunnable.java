/*
 * Shows ExchangeRecordActivity's refresh spinner and then starts loading its records, packaged as
 * a Runnable so it can be posted.
 */
package com.obrirel.cangqu.discovery;

class RefreshRecordRunnable implements Runnable {
    final ExchangeRecordActivity activity;

    RefreshRecordRunnable(ExchangeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setRefreshing(true);
        activity.loadRecords();
    }
}
