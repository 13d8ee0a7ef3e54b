/*
 * Shows InvestmentRecordActivity's refresh indicator, then starts loading its first page of
 * records.
 */
package com.obrirel.cangqu.diancangbao;

class InvestmentRecordRefreshTask implements Runnable {

    final InvestmentRecordActivity activity;

    InvestmentRecordRefreshTask(InvestmentRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setRefreshing(true);
        activity.loadFirstPage();
    }
}
