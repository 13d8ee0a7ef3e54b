/*
 * Handles the server's reply to a password reset from RegisterActivity. On success it shows a
 * dialog whose completion, through ResetPasswordDialogListener, finishes the activity. A server
 * refusal shows the returned message and a network failure shows a fixed error text; both leave
 * the screen open.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.RegisterResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ResetPasswordCallback implements Callback<RegisterResp> {

    final RegisterActivity activity;

    ResetPasswordCallback(RegisterActivity activity){
        this.activity=activity;
    }

    @Override
    public void success(RegisterResp result, Response response) {
        handleResetPasswordResult(result, response);
    }

    @Override
    public void failure(RetrofitError error) {
        RegionPickerDialogs.showTimedDialog(activity, R.drawable.failed, "找回密码失败", 1500, true, null);
    }

    public void handleResetPasswordResult(RegisterResp result, Response response) {
        // A null reply shows nothing and keeps the screen as it is.
        if (result != null) {
            if (result.isSuccess()) {
                RegionPickerDialogs.showTimedDialog(activity, R.drawable.submitted, "恭喜重置密码成功", 1500, false, new ResetPasswordDialogListener(this));
            } else {
                RegionPickerDialogs.showTimedDialog(activity, R.drawable.failed, result.message, 1500, true, null);
            }
        }
    }
}
