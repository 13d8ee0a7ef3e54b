/*
 * Turns off the expert screen's refresh spinner for any message it gets, whatever its what value;
 * the savant callbacks send empty message 0 after each load.
 */
package com.obrirel.cangqu.user;

import android.os.Handler;
import android.os.Message;

class ExpertIdentifyHandler extends Handler {
  final ExpertIdentifyActivity activity;

  ExpertIdentifyHandler(ExpertIdentifyActivity activity) {
    this.activity = activity;
  }

  @Override public void handleMessage(Message msg) {
    super.handleMessage(msg);
    activity.refreshLayout.setRefreshing(false);
  }
}
