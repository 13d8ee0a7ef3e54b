/*
 * Handles the inquiry request sent from the share screen. On resultCode 0 it shows a success
 * dialog whose completion closes the screen. Any other code opens InquiryDetailsActivity for the
 * same publish and finishes the share screen at once. A network error only shows a failure dialog.
 */
package com.obrirel.cangqu.user;

import android.content.Intent;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.message.InquiryDetailsActivity;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class InquiryRequestCallback implements Callback<CommonResp> {
  final UserShareActivity activity;

  InquiryRequestCallback(UserShareActivity activity) {
    this.activity = activity;
  }

  @Override public void failure(RetrofitError error) {
    RegionPickerDialogs.showTimedDialog(activity, R.drawable.v_x, "询价请求发送失败",
        1500, true, null);
  }

  @Override public void success(CommonResp commonResp, Response response) {
    if (commonResp.resultCode == 0) {
      RegionPickerDialogs.showTimedDialog(activity, R.drawable.tip_ok, "询价请求通知发送成功，请留意物主回复通知",
          1500, false,
          new InquiryToastCallback(InquiryRequestCallback.this));
    } else {
      Intent intent = new Intent();
      intent.setClass(activity, InquiryDetailsActivity.class);
      // ISPUBLISHUSER false opens the details from the inquirer's side; the publish id, owner's
      // user id and nickname all come from the share screen's publish.
      intent.putExtra("ISPUBLISHUSER", false);
      intent.putExtra("publishId", activity.publish.getPublishId());
      intent.putExtra("userId", activity.publish.getUserId());
      intent.putExtra("userNickName", activity.publish.getNickName());
      activity.startActivity(intent);
      activity.finish();
    }
  }
}
