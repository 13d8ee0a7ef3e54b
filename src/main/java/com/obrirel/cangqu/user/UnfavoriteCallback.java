/*
 * Handles the remove-favorite request from the share screen. On resultCode 0 it clears the
 * collected flag, sets share item 4 back to the favorite icon and label, and shows a success
 * dialog whose completion finishes the screen. Any other code or a network error shows a failure
 * dialog instead.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class UnfavoriteCallback implements Callback<CommonResp> {
  final UserShareActivity activity;

  UnfavoriteCallback(UserShareActivity activity) {
    this.activity = activity;
  }

  @Override public void failure(RetrofitError error) {
    RegionPickerDialogs.showTimedDialog(activity, R.drawable.v_x, "取消收藏失败",
        1500, true, null);
  }

  @Override public void success(CommonResp commonResp, Response response) {
    if (commonResp.resultCode == 0) {
      activity.setCollected(false);
      activity.updateShareItem(4, R.drawable.o_collect, "收藏");
      RegionPickerDialogs.showTimedDialog(activity, R.drawable.tip_ok, "取消收藏成功",
          1500, false,
          new UnfavoriteToastCallback(UnfavoriteCallback.this));
    } else {
      RegionPickerDialogs.showTimedDialog(activity, R.drawable.v_x, "取消收藏失败",
          1500, true, null);
    }
  }
}
