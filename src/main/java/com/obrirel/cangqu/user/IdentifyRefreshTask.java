/*
 * Runnable that turns on the refresh spinner and then calls
 * UserIdentifyActivity.loadAllIdentifies, in that order.
 */
package com.obrirel.cangqu.user;

class IdentifyRefreshTask implements Runnable {

    final UserIdentifyActivity userIdentifyActivity;

    IdentifyRefreshTask(UserIdentifyActivity activity) {
        this.userIdentifyActivity = activity;
    }

    @Override
    public void run() {
        userIdentifyActivity.refreshLayout.setRefreshing(true);
        userIdentifyActivity.loadAllIdentifies();
    }
}
