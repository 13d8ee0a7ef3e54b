package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.vo.CommonResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ShareRefreshCallback implements Callback<CommonResp> {
  final UserShareActivity activity;

  ShareRefreshCallback(UserShareActivity activity) {
    this.activity = activity;
  }

  @Override public void failure(RetrofitError error) {
    // ignore failure, leave as is
  }

  /**
   * Only resultCode 0 leads to broadcastDeleteAndFinish; other codes and network failures leave the
   * screen unchanged.
   */
  @Override public void success(CommonResp commonResp, Response response) {
    if (commonResp.resultCode == 0) {
      activity.broadcastDeleteAndFinish();
    }
  }
}
