/*
 * Handles the reply to a login request for NewLoginActivity. Both paths dismiss the loadingDialog
 * first. Failure, or any unsuccessful body, shows a failure dialog. A resultCode of 0 shows a
 * success dialog carrying a LoginResultListener, which stores the credentials and navigates on.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.RegisterResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class LoginRequestCallback implements Callback {

    final NewLoginActivity activity;

    LoginRequestCallback(NewLoginActivity activity) {
        this.activity = activity;
    }

    public void onLoginResult(RegisterResp respInfo, Response response) {
        activity.loadingDialog.dismiss();
        // A null body falls back to a fixed failure text. A non-null body with a nonzero
        // resultCode shows the server's own message.
        if (respInfo == null || respInfo.resultCode != 0) {
            RegionPickerDialogs.showTimedDialog(activity, R.drawable.icon_dialog_failed,
                    respInfo == null ? "登录失败！" : respInfo.message, 1500, true, null);
        } else {
            RegionPickerDialogs.showTimedDialog(activity, R.drawable.icon_dialog_success, "登录成功", 1500, false, new LoginResultListener(this, respInfo));
        }
    }

    @Override
    public void failure(RetrofitError error) {
        activity.loadingDialog.dismiss();
        RegionPickerDialogs.showTimedDialog(activity, R.drawable.icon_dialog_failed, "登录失败！", 1500, true, null);
    }

    @Override
    public void success(Object o, Response response) {
        onLoginResult((RegisterResp) o, response);
    }
}
