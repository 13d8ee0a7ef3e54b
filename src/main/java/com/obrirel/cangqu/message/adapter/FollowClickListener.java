/*
 * Toggles following of a notification's sender optimistically. The click disables the button,
 * restyles it to the opposite of the list entry's isFollow, and sends an unfollow or follow
 * request through FollowService. UnfollowCallback or FollowCallback then re-enables the button and
 * either saves the new state or restores the old look.
 */
package com.obrirel.cangqu.message.adapter;

import android.view.View;
import android.widget.Button;

import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.CqUnReadNotificationVO;
import com.obrirel.cangqu.protocol.service.FollowService;

class FollowClickListener implements View.OnClickListener {
  final NotificationAdapter adapter;
  final NotificationViewHolder holder;
  /**
   * Row index captured when the row was bound; the callbacks use it to update the matching list
   * entry.
   */
  final int position;
  final CqUnReadNotificationVO notification;

  FollowClickListener(NotificationAdapter adapter, NotificationViewHolder holder, int position, CqUnReadNotificationVO notification) {
    this.adapter = adapter;
    this.holder = holder;
    this.position = position;
    this.notification = notification;
  }

  @Override
  public void onClick(View v) {
    holder.followButton.setClickable(false);
    if (adapter.notifications.get(position).getIsFollow() == 1) {
      adapter.updateFollowButton(false, (Button) v);
      ProtocolManager.getInstance().getService(FollowService.class).delFollowUser("" + notification.getSenderId(), new UnfollowCallback(this, v));
    } else {
      adapter.updateFollowButton(true, (Button) v);
      ProtocolManager.getInstance().getService(FollowService.class).followUser("" + notification.getSenderId(), new FollowCallback(this, v));
    }
  }
}
