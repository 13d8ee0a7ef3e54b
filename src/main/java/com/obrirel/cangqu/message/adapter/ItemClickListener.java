/*
 * Handles a tap on a whole notification row by passing its message type and the notification to
 * NotificationAdapter.openTarget, which picks the screen to open.
 */
package com.obrirel.cangqu.message.adapter;

import android.view.View;

import com.obrirel.cangqu.protocol.mode.CqUnReadNotificationVO;

class ItemClickListener implements View.OnClickListener {
  final NotificationAdapter adapter;
  final CqUnReadNotificationVO notification;

  ItemClickListener(NotificationAdapter adapter, CqUnReadNotificationVO notification) {
    this.adapter = adapter;
    this.notification = notification;
  }

  @Override
  public void onClick(View v) {
    this.adapter.openTarget(notification.getMessageType(), notification);
  }
}
