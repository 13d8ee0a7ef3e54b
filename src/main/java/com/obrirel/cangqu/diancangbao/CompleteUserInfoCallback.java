/*
 * Handles the reply to CompleteUserInfoActivity's request. Valid data with payment parameters
 * opens WebviewActivity. Otherwise a timed info dialog shows either a fixed retry message or the
 * server's own message. No loading dialog is involved, and a null reply produces no feedback at
 * all.
 */
package com.obrirel.cangqu.diancangbao;

import android.content.Intent;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.HtmlResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CompleteUserInfoCallback implements Callback {

    final CompleteUserInfoActivity activity;

    CompleteUserInfoCallback(CompleteUserInfoActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(HtmlResp resp, Response response) {
        if (resp != null) {
            if (resp.isValidData()) {
                // The parameters are kept on the activity so they outlive this callback. A null
                // value overwrites any earlier one before the check below.
                activity.requestParam = resp.getPaymentRequestParam();
                if (activity.requestParam != null) {
                    Intent intent = new Intent(activity, WebviewActivity.class);
                    intent.putExtra("PaymentVO", activity.requestParam);
                    intent.putExtra("PaymentTitle", "完善个人信息");
                    activity.startActivity(intent);
                } else {
                    RegionPickerDialogs.showTimedDialog(activity, R.mipmap.icon_info, "数据请求失败，请重试", 2000, true, null);
                }
            } else {
                // When the data is not valid, the server's message is shown as it arrives. The
                // dialog uses the same 2000 value and flags as the retry dialog.
                RegionPickerDialogs.showTimedDialog(activity, R.mipmap.icon_info, resp.message, 2000, true, null);
            }
        }
    }

    @Override
    public void success(Object obj, Response response) {
        handleResponse((HtmlResp) obj, response);
    }

    @Override
    public void failure(RetrofitError error) {
        RegionPickerDialogs.showTimedDialog(activity, R.mipmap.icon_info, "数据请求失败，请重试", 2000, true, null);
    }
}
