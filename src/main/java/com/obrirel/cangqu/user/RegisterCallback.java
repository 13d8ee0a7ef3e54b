/*
 * Shows the outcome of a registration request on RegisterActivity. A successful RegisterResp shows
 * a non-cancelable happy dialog carrying RegisterDoneListener. An unsuccessful one shows the
 * server's message, and a transport failure shows a fixed failure text.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.RegisterResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class RegisterCallback implements Callback {

    final RegisterActivity activity;

    RegisterCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    public void onRegisterResult(RegisterResp resp, Response response) {
        // A null body produces no dialog at all. Unlike the login callbacks, no loading dialog is
        // dismissed here.
        if (resp != null) {
            if (resp.isSuccess()) {
                RegionPickerDialogs.showTimedDialog(activity, R.drawable.icon_dialog_happy, "恭喜注册成功", 1500, false,
                        new RegisterDoneListener(this)).setCancelable(false);
            } else {
                RegionPickerDialogs.showTimedDialog(activity, R.drawable.icon_dialog_failed, resp.message, 1500, true, null);
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        RegionPickerDialogs.showTimedDialog(activity, R.drawable.icon_dialog_failed, "注册失败", 1500, true, null);
    }

    @Override
    public void success(Object o, Response response) {
        onRegisterResult((RegisterResp) o, response);
    }
}
