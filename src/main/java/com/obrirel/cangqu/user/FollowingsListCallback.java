/*
 * Handles the first page of the followings list, using the same response type as the fans list and
 * reading it with getFansList. Both outcomes first stop the refresh spinner through the handler
 * and close the loading dialog. A valid response with a non-null list then replaces followings and
 * sets keyword to the min id.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.GetFansListResp;
import com.obrirel.cangqu.protocol.mode.User;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class FollowingsListCallback implements Callback<GetFansListResp> {
  final FollowingsListActivity activity;

  FollowingsListCallback(FollowingsListActivity activity) {
    this.activity = activity;
  }

  @Override public void failure(RetrofitError error) {
    activity.handler.sendEmptyMessage(0);
    activity.dismissLoadingDialog();
  }

  @Override public void success(GetFansListResp getFansListResp, Response response) {
    activity.handler.sendEmptyMessage(0);
    activity.dismissLoadingDialog();
    if (getFansListResp != null && getFansListResp.hasValidContent()) {
      List<User> followings = getFansListResp.getFansList();
      if (followings != null) {
        activity.keyword = getFansListResp.getMinId();
        activity.followings.clear();
        activity.followings.addAll(followings);
        // The adapter gets the response's own list, while followings holds a copy of its items;
        // FollowingsListMoreCallback later hands the adapter followings instead.
        activity.followingsAdapter.setUsers(followings);
        activity.followingsAdapter.notifyDataSetChanged();
      }
    }
  }
}
