/*
 * Handles saving the chosen nickname during registration. On resultCode 0 it stores the name on
 * the activity's user, moves on to RecommendActivity and closes this screen. A nonzero code or a
 * network failure sends message code 1, which SupplementHandler shows as the nickname-failure
 * toast. The loading dialog is hidden in every case.
 */
package com.obrirel.cangqu.user;

import android.content.Intent;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class NicknameSaveCallback implements Callback<CommonResp>{

    final RegisterSupplementActivity activity;
    /**
     * Name that was sent, copied into the local user only after the server accepts it.
     */
    final String nickName;

    NicknameSaveCallback(RegisterSupplementActivity activity, String nickName){
        this.activity=activity;
        this.nickName=nickName;
    }

    @Override
    public void success(CommonResp commonResp, Response response) {
        handleNicknameSaveResult(commonResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        activity.dismissLoadingDialog();
        activity.message.what = 1;
        activity.handler.sendMessage(activity.message);
    }

    public void handleNicknameSaveResult(CommonResp result, Response response) {
        activity.dismissLoadingDialog();
        if (result.resultCode == 0) {
            activity.user.setNickName(nickName);
            activity.startActivity(new Intent(activity, RecommendActivity.class));
            // overridePendingTransition must directly follow startActivity for the slide-in to
            // apply to this switch.
            activity.overridePendingTransition(R.anim.slide_right_in, 0);
            activity.finish();
        } else {
            activity.message.what = 1;
            activity.handler.sendMessage(activity.message);
        }
    }
}
