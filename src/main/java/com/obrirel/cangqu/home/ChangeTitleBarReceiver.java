/*
 * Listens for a broadcast and shows or hides the owning HomeFragment's title bar based on a
 * boolean extra in the intent.
 */
package com.obrirel.cangqu.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * 广播获取TitleBar是否显示
 */
class ChangeTitleBarReceiver extends BroadcastReceiver {

    final HomeFragment owner;

    ChangeTitleBarReceiver(HomeFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // If the intent has no "changeTitleBarFlag" extra, the default of true applies, so a bare
        // broadcast shows the title bar.
        Boolean isShow = intent.getBooleanExtra("changeTitleBarFlag", true);
        if(isShow) {
            owner.titleLayout.setVisibility(View.VISIBLE);
        } else {
            owner.titleLayout.setVisibility(View.GONE);
        }
    }
}
