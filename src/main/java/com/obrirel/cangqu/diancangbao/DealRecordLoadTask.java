/*
 * Asks DealRecordActivity to load its first page of transaction records, without touching the
 * refresh indicator.
 */
package com.obrirel.cangqu.diancangbao;

class DealRecordLoadTask implements Runnable {

    final DealRecordActivity activity;

    DealRecordLoadTask(DealRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadFirstPage();
    }
}
