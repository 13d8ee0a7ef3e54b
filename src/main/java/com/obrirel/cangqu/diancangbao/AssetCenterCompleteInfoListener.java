/*
 * When the user accepts the confirm dialog, this listener opens CompleteUserInfoActivity from
 * MyAssetCenterActivity. It adds no extras and keeps no state beyond the activity reference.
 */
package com.obrirel.cangqu.diancangbao;

import android.content.Intent;

import com.obrirel.cangqu.widget.ConfirmListener;

class AssetCenterCompleteInfoListener implements ConfirmListener {

    final MyAssetCenterActivity activity;

    AssetCenterCompleteInfoListener(MyAssetCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(activity, CompleteUserInfoActivity.class);
        activity.startActivity(intent);
    }
}
