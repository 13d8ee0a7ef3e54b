/*
 * Turns on WebviewActivity's refresh indicator, then asks the activity to reload its page.
 */
package com.obrirel.cangqu.diancangbao;

class WebviewRefreshTask implements Runnable {

    final WebviewActivity activity;

    WebviewRefreshTask(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setRefreshing(true);
        activity.reloadPage();
    }
}
