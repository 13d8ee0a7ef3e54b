/*
 * Handler that ends the swipe-refresh spinner on SpeculationListActivity for any message, whatever
 * its what code.
 */
package com.obrirel.cangqu.user;

import android.os.Handler;
import android.os.Message;

/** stops the refresh indicator of the speculation list */

class SpeculationRefreshHandler extends Handler {

    final SpeculationListActivity activity;

    SpeculationRefreshHandler(SpeculationListActivity activity){
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Runs on the handler's thread, so a callback can stop the spinner just by sending a
        // message.
        activity.swipeRefresh.setRefreshing(false);
    }
}
