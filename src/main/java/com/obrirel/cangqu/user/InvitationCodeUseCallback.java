/*
 * Handles the result of submitting an invitation code. A network error shows a failure dialog and
 * calls showProgress(true). A response shows its own message in a dialog, and a null response only
 * calls showProgress(true).
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class InvitationCodeUseCallback implements Callback<CommonResp> {
  final InvitationCodeActivity activity;

  InvitationCodeUseCallback(InvitationCodeActivity activity) {
    this.activity = activity;
  }

  @Override public void failure(RetrofitError error) {
    RegionPickerDialogs.showTimedDialog(activity, R.drawable.tip_ok, "使用邀请码失败！",
        1500, true, null);
    activity.showProgress(true);
  }

  @Override public void success(CommonResp commonResp, Response response) {
    if (commonResp != null) {
      // Only resultCode 1 calls showProgress(true); other codes, such as 0, leave it as it was.
      if (commonResp.resultCode == 1) {
        activity.showProgress(true);
      }
      RegionPickerDialogs.showTimedDialog(activity, R.drawable.tip_ok, commonResp.message,
          1500, true, null);
    } else {
      activity.showProgress(true);
    }
  }
}
