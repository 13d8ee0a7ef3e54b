/*
 * Handles the server reply to an unfollow request that FollowClickListener has already shown as
 * unfollowed. Every outcome re-enables the button. Only resultCode 0 records isFollow 0 in the
 * adapter's list at the captured position; a non-zero code or a network failure restores the
 * followed look.
 */
package com.obrirel.cangqu.message.adapter;

import android.view.View;
import android.widget.Button;

import com.obrirel.cangqu.protocol.mode.vo.CommonResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class UnfollowCallback implements Callback<CommonResp> {
  final FollowClickListener listener;
  final View view;

  UnfollowCallback(FollowClickListener listener, View view) {
    this.listener = listener;
    this.view = view;
  }

  public void handleResponse(CommonResp commonResp, Response paramResponse) {
    listener.holder.followButton.setClickable(true);
    if (commonResp.resultCode == 0) {
      // Saving the state in the list keeps later binds and the next click in line with the server.
      listener.adapter.notifications.get(listener.position).setIsFollow(0);
    } else {
      listener.adapter.updateFollowButton(true, (Button) view);
    }
  }

  @Override
  public void failure(RetrofitError arg0) {
    listener.holder.followButton.setClickable(true);
    listener.adapter.updateFollowButton(true, (Button) view);
  }

  @Override
  public void success(CommonResp commonResp, Response arg1) {
    handleResponse(commonResp, arg1);
  }
}
