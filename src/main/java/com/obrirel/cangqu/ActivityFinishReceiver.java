package com.obrirel.cangqu;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Finishes its activity when the "closeCangquActivity" broadcast arrives.
 */
class ActivityFinishReceiver extends BroadcastReceiver {

    final Activity activity;

    ActivityFinishReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
