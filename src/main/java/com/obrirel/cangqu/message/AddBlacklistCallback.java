/*
 * Reports the outcome of a server request that adds a user to the blacklist. Retrofit calls
 * success or failure, and success casts the body to CommonResp and hands it to
 * handleBlacklistResult. Every path dismisses the progress dialog passed in and shows a 1.5-second
 * timed dialog with a success or error icon.
 */
package com.obrirel.cangqu.message;

import android.app.ProgressDialog;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class AddBlacklistCallback implements Callback {
    final ChatActivity activity;
    final ProgressDialog dialog;

    AddBlacklistCallback(ChatActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void success(Object data, Response response) {
        handleBlacklistResult((CommonResp) data, response);
    }

    @Override
    public void failure(RetrofitError error) {
        dialog.dismiss();
        RegionPickerDialogs.showTimedDialog(activity, R.drawable.toast_error_bg, "加入黑名单失败", 1500, true, null);
    }

    public void handleBlacklistResult(CommonResp result, Response response) {
        if (result.resultCode == 0) {
            dialog.dismiss();
            RegionPickerDialogs.showTimedDialog(activity, R.drawable.avatar_change_success, "加入黑名单成功", 1500, true, null);
        } else {
            // A nonzero resultCode shows the server's own message text with the error icon.
            RegionPickerDialogs.showTimedDialog(activity, R.drawable.toast_error_bg, result.message, 1500, true, null);
            dialog.dismiss();
        }
    }
}
