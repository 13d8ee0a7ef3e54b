/*
 * Handles the favorite request sent from the share screen. On resultCode 0 it sets the collected
 * flag, switches share item 4 to the cancel-favorite icon and label, and shows a success dialog
 * whose completion finishes the screen. A null response, any other code or a network error shows a
 * failure dialog instead.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class FavoriteCallback implements Callback<CommonResp> {
  final UserShareActivity activity;

  FavoriteCallback(UserShareActivity activity) {
    this.activity = activity;
  }

  @Override public void failure(RetrofitError error) {
    RegionPickerDialogs.showTimedDialog(activity, R.drawable.v_x, "收藏失败",
        1500, true, null);
  }

  @Override public void success(CommonResp commonResp, Response response) {
    if (commonResp != null && commonResp.resultCode == 0) {
      activity.setCollected(true);
      activity.updateShareItem(4, R.drawable.o_c_collect, "取消收藏");
      RegionPickerDialogs.showTimedDialog(activity, R.drawable.tip_ok, "收藏成功",
          1500, false,
          new FavoriteToastCallback(FavoriteCallback.this));
    } else {
      RegionPickerDialogs.showTimedDialog(activity, R.drawable.v_x, "收藏失败",
          1500, true, null);
    }
  }
}
