/*
 * Starts the activity's onRefresh when the broadcast arrives, catching any exception it throws so
 * the exception does not escape onReceive.
 */
package com.obrirel.cangqu.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class HomeLabelRefreshReceiver extends BroadcastReceiver {
    final HomeLabelDetailActivity activity;

    HomeLabelRefreshReceiver(HomeLabelDetailActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        try {
            this.activity.onRefresh();
        } catch (Exception e) {
        }
    }
}
