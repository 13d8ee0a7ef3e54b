/*
 * Opens ExchangeRecordActivity from UserMagicShopActivity on every click, whatever view was
 * tapped, with no extras and the default transition.
 */
package com.obrirel.cangqu.user;

import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.discovery.ExchangeRecordActivity;

class MagicShopRecordClickListener implements View.OnClickListener {

    final UserMagicShopActivity activity;

    MagicShopRecordClickListener(UserMagicShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ExchangeRecordActivity.class);
        activity.startActivity(intent);
    }
}
