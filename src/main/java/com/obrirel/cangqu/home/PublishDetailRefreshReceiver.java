/*
 * Broadcast receiver that takes an updated publish from the intent's "publishDetail" extra. When
 * that extra is present, it stores the publish on the detail activity and refreshes the publish
 * views.
 */
package com.obrirel.cangqu.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;

class PublishDetailRefreshReceiver extends BroadcastReceiver {
    final PublishEntityDetailActivity activity;

    PublishDetailRefreshReceiver(PublishEntityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        CqPublishVOV2 publish = (CqPublishVOV2) bundle.getSerializable("publishDetail");
        // A missing or null extra leaves the current publish and its views untouched.
        if(publish != null) {
            activity.publish = publish;
            activity.refreshPublishViews();
        }
    }
}
