/*
 * Shows the spinner, then starts the things request. ThingsFieldCallback later stops the spinner.
 */
package com.obrirel.cangqu.Things;

class ThingsFieldRefreshTask implements Runnable {

    final ThingsFieldActivity activity;

    ThingsFieldRefreshTask(ThingsFieldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setRefreshing(true);
        activity.loadThings();
    }
}
