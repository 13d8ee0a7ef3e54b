/*
 * Broadcast receiver that reads the publish from the intent's "publishDetail" extra and hands it
 * to finishIfPublishDeleted, which decides whether the detail screen closes.
 */
package com.obrirel.cangqu.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;

class PublishDetailUpdateReceiver extends BroadcastReceiver {
    final PublishEntityDetailActivity activity;

    PublishDetailUpdateReceiver(PublishEntityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        CqPublishVOV2 publish = (CqPublishVOV2) bundle.getSerializable("publishDetail");
        // The publish is passed on even when null, unlike in the refresh receiver.
        activity.finishIfPublishDeleted(publish);
    }
}
