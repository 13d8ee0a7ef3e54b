/*
 * Handles a tap on a notification's thumbnail by calling NotificationAdapter.openEntity with
 * entity type 1 and the publish id, which opens publish detail.
 */
package com.obrirel.cangqu.message.adapter;

import android.view.View;

import com.obrirel.cangqu.protocol.mode.CqUnReadNotificationVO;

class PublishClickListener implements View.OnClickListener {
  final NotificationAdapter adapter;
  final CqUnReadNotificationVO notification;

  PublishClickListener(NotificationAdapter adapter, CqUnReadNotificationVO notification) {
    this.adapter = adapter;
    this.notification = notification;
  }

  @Override
  public void onClick(View paramView) {
    adapter.openEntity(1, notification.getPublishId());
  }
}
