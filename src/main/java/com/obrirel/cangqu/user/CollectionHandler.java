/*
 * Handler that stops the collection swipe-refresh spinner on any message. CollectionLoadCallback
 * sends it message 0 on both success and failure.
 */
package com.obrirel.cangqu.user;

import android.os.Handler;
import android.os.Message;

class CollectionHandler extends Handler {

    final UserCollectionActivity userCollectionActivity;

    CollectionHandler(UserCollectionActivity activity) {
        this.userCollectionActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        userCollectionActivity.collectRefresh.setRefreshing(false);
    }
}
