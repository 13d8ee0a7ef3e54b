/*
 * Broadcast receiver for the "deletePublishAction" action; it reads the CqPublishVOV2 stored under
 * "publishDetail" in the extras and has PublishListFragment remove it from its adapter and redraw
 * the list.
 */
package com.obrirel.cangqu.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;

class PublishDeleteReceiver extends BroadcastReceiver {

    final PublishListFragment fragment;

    PublishDeleteReceiver(PublishListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        CqPublishVOV2 publish = (CqPublishVOV2) bundle.getSerializable("publishDetail");
        fragment.removeItem(publish);
    }
}
