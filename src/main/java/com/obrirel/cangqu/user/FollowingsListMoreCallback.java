/*
 * Handles a load-more page of the followings list. Both outcomes first end the list's load-more
 * state. A valid page with a non-null list is appended to the activity's followings, and keyword
 * moves to that page's min id so the next request continues after it.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.GetFansListResp;
import com.obrirel.cangqu.protocol.mode.User;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class FollowingsListMoreCallback implements Callback<GetFansListResp> {
  final FollowingsListActivity activity;

  FollowingsListMoreCallback(FollowingsListActivity activity) {
    this.activity = activity;
  }

  @Override public void failure(RetrofitError error) {
    activity.listView.onLoadMoreComplete();
  }

  @Override public void success(GetFansListResp getFansListResp, Response response) {
    activity.listView.onLoadMoreComplete();
    if (getFansListResp != null) {
      if (getFansListResp.hasValidContent()) {
        List<User> followings = getFansListResp.getFansList();
        if (followings != null) {
          activity.keyword = getFansListResp.getMinId();
          activity.followings.addAll(followings);
          // Gives the adapter the whole accumulated list rather than only the new page, so rows
          // from earlier pages stay on screen.
          activity.followingsAdapter.setUsers(activity.followings);
          activity.followingsAdapter.notifyDataSetChanged();
        }
      }
      // Checked after the append and apart from hasValidContent, so when it holds, the empty
      // string it writes is what keyword ends as.
      if (getFansListResp.successButNoData()) {
        activity.keyword = "";
      }
    }
  }
}
