/*
 * Any message it receives switches off the followings screen's refresh spinner;
 * FollowingsListCallback sends message 0 after each result.
 */
package com.obrirel.cangqu.user;

import android.os.Handler;
import android.os.Message;

class FollowingsListHandler extends Handler {
  final FollowingsListActivity activity;

  FollowingsListHandler(FollowingsListActivity activity) {
    this.activity = activity;
  }

  @Override public void handleMessage(Message msg) {
    super.handleMessage(msg);
    activity.refreshLayout.setRefreshing(false);
  }
}
