package com.obrirel.cangqu.user;

import android.content.Intent;

import com.obrirel.cangqu.MainActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.RegisterResp;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.widget.CompleteListener;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Retrofit callback for LoginActivity's phone sign-in. Every path dismisses the loading dialog
 * before showing a 1500 ms result dialog; on success the session is set up and the next screen
 * opens once that dialog completes.
 */
class LoginCallback implements Callback<RegisterResp> {

    final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(final RegisterResp resp, Response response) {
        activity.loadingDialog.dismiss();
        // A null body or a non-zero resultCode counts as failure; the server's message is shown
        // when a body exists.
        if (resp == null || resp.resultCode != 0) {
            RegionPickerDialogs.showTimedDialog(activity, R.drawable.icon_dialog_failed,
                    resp == null ? "登录失败！" : resp.message, 1500, true, null);
            return;
        }
        RegionPickerDialogs.showTimedDialog(activity, R.drawable.icon_dialog_success, "登录成功", 1500, false,
                new CompleteListener() {
                    @Override
                    public void onComplete() {
                        // Key and secret are stored before the next activity starts.
                        ProtocolManager.getInstance().putHeader("cqkey", resp.getUserKey());
                        ProtocolManager.getInstance().userSecret = resp.getUserSecret();

                        User user = new User();
                        user.cloneFromRegisterUserInfo(resp);
                        UserSession.getInstance().setUser(user);

                        // A sign-in right after registering goes on to complete the profile.
                        if (activity.justRegistered) {
                            activity.startActivity(new Intent(activity, RegisterSupplementActivity.class));
                        } else {
                            activity.startActivity(new Intent(activity, MainActivity.class));
                            activity.sendCloseBroadcast();
                        }
                    }
                });
    }

    @Override
    public void failure(RetrofitError error) {
        activity.loadingDialog.dismiss();
        RegionPickerDialogs.showTimedDialog(activity, R.drawable.icon_dialog_failed, "登录失败！", 1500, true, null);
    }
}
