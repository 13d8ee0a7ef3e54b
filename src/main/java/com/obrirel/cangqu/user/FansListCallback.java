/*
 * Handles the first page of the fans list. Both outcomes first stop the refresh spinner through
 * the handler and close the loading dialog. A valid response with a non-null list then replaces
 * the activity's fans and stores the min id in keyword as the cursor for load-more.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.GetFansListResp;
import com.obrirel.cangqu.protocol.mode.User;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class FansListCallback implements Callback<GetFansListResp> {
  final FansListActivity activity;

  FansListCallback(FansListActivity activity) {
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
      List<User> fans = getFansListResp.getFansList();
      if (fans != null) {
        activity.keyword = getFansListResp.getMinId();
        activity.fans.clear();
        activity.fans.addAll(fans);
        // The adapter gets the response's own list, while fans holds a copy of its items;
        // FansListMoreCallback later hands the adapter fans instead.
        activity.fansAdapter.setUsers(fans);
        activity.fansAdapter.notifyDataSetChanged();
      }
    }
  }
}
