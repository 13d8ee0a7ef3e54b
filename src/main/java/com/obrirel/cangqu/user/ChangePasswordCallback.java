/*
 * Handles the change-password response for UserChangePasswordActivity. Both outcomes first write
 * the stored user's key into the ProtocolManager singleton's "cqkey" header and its secret into
 * userSecret. Each then shows a timed dialog on the given context, and only resultCode 0 shows the
 * success icon and text.
 */
package com.obrirel.cangqu.user;

import android.content.Context;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ChangePasswordCallback implements Callback<CommonResp> {

    final UserChangePasswordActivity userChangePasswordActivity;
    /**
     * User whose key and secret are written back to ProtocolManager when the request ends. The
     * getters are called at callback time, so they read the user's values as they are then.
     */
    final User user;
    final Context context;

    ChangePasswordCallback(UserChangePasswordActivity activity, User user, Context context) {
        this.userChangePasswordActivity = activity;
        this.user = user;
        this.context = context;
    }

    @Override
    public void success(CommonResp commonResp, Response response) {
        onPasswordChanged(commonResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        // The credentials are written here too, before the dialog, so a network failure leaves the
        // singleton in the same state as a reply does.
        ProtocolManager.getInstance().putHeader("cqkey", user.getUserKey());
        ProtocolManager.getInstance().userSecret = user.getUserSecret();
        RegionPickerDialogs.showTimedDialog(
                context,
                R.drawable.v_x,
                "修改失败",
                2000,
                true,
                null);
    }

    public void onPasswordChanged(CommonResp resp, Response response) {
        ProtocolManager.getInstance().putHeader("cqkey", user.getUserKey());
        ProtocolManager.getInstance().userSecret = user.getUserSecret();
        if (resp.resultCode == 0) {
            RegionPickerDialogs.showTimedDialog(
                    context,
                    R.drawable.tip_ok,
                    "修改成功",
                    2000,
                    true,
                    null);
        } else {
            RegionPickerDialogs.showTimedDialog(
                    context,
                    R.drawable.v_x,
                    "修改失败",
                    2000,
                    true,
                    null);
        }
    }
}
