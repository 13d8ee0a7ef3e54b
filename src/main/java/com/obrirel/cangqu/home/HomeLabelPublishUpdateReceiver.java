/*
 * Drops a broadcast publish from the label detail list: the publish is read from the
 * "publishDetail" extra, passed to removePublish, and the adapter is notified so the grid shows
 * the shorter list.
 */
package com.obrirel.cangqu.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;

class HomeLabelPublishUpdateReceiver extends BroadcastReceiver {
    final HomeLabelDetailActivity activity;

    HomeLabelPublishUpdateReceiver(HomeLabelDetailActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        CqPublishVOV2 publish = (CqPublishVOV2) bundle.getSerializable("publishDetail");
        this.activity.removePublish(publish);
        this.activity.publishAdapter.notifyDataSetChanged();
    }
}
