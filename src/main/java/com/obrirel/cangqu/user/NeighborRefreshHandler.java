/*
 * Handler that turns off the neighbor screen's refresh indicator for every message it handles,
 * ignoring the message's code and contents.
 */
package com.obrirel.cangqu.user;

import android.os.Handler;
import android.os.Message;

class NeighborRefreshHandler extends Handler {

    final NeighborActivity neighborActivity;

    NeighborRefreshHandler(NeighborActivity NeighborActivity) {
        this.neighborActivity = NeighborActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        neighborActivity.refreshLayout.setRefreshing(false);
    }

}
