/*
 * Applies a publish that arrives by broadcast to the label detail list: it reads the serialized
 * publish from the "publishDetail" extra, hands it to replacePublish, then notifies the adapter so
 * the grid redraws.
 */
package com.obrirel.cangqu.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;

class HomeLabelPublishReceiver extends BroadcastReceiver {
    final HomeLabelDetailActivity activity;

    HomeLabelPublishReceiver(HomeLabelDetailActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        CqPublishVOV2 publish = (CqPublishVOV2) bundle.getSerializable("publishDetail");
        this.activity.replacePublish(publish);
        this.activity.publishAdapter.notifyDataSetChanged();
    }
}
