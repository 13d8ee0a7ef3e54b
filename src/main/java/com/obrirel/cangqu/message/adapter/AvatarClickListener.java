/*
 * Starts UserInfoActivity for the notification's sender when the avatar is tapped, using the
 * adapter's context to build and start the intent.
 */
package com.obrirel.cangqu.message.adapter;

import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.protocol.mode.CqUnReadNotificationVO;
import com.obrirel.cangqu.user.UserInfoActivity;

class AvatarClickListener implements View.OnClickListener {
  final NotificationAdapter adapter;
  final CqUnReadNotificationVO notification;

  AvatarClickListener(NotificationAdapter adapter, CqUnReadNotificationVO notification) {
    this.adapter = adapter;
    this.notification = notification;
  }

  @Override
  public void onClick(View paramView) {
    Intent intent = new Intent();
    intent.setClass(adapter.context, UserInfoActivity.class);
    // The sender id is passed as a decimal string under intent_name_user_id, not as a number.
    intent.putExtra("intent_name_user_id", Integer.valueOf(notification.getSenderId()).toString());
    adapter.context.startActivity(intent);
  }
}
