/*
 * Handles a tap on a notification's thumbnail by calling NotificationAdapter.openEntity with
 * entity type 2 and the notification's answer id, which opens the answer detail screen.
 */
package com.obrirel.cangqu.message.adapter;

import android.view.View;

import com.obrirel.cangqu.protocol.mode.CqUnReadNotificationVO;

class AnswerClickListener implements View.OnClickListener {
  final NotificationAdapter adapter;
  final CqUnReadNotificationVO notification;

  AnswerClickListener(NotificationAdapter adapter, CqUnReadNotificationVO notification) {
    this.adapter = adapter;
    this.notification = notification;
  }

  @Override
  public void onClick(View paramView) {
    adapter.openEntity(2, notification.getAnswerId());
  }
}
