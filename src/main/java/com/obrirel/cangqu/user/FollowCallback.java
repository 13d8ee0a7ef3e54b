/*
 * Applies the reply to a follow request from UserInfoActivity. Every path makes the follow button
 * clickable again. Success with resultCode 0 marks the user as followed; a failure, null body or
 * other code calls updateFollowButton(false).
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.vo.CommonResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class FollowCallback implements Callback<CommonResp> {

    final UserInfoActivity userInfoActivity;

    FollowCallback(UserInfoActivity activity) {
        this.userInfoActivity = activity;
    }

    @Override
    public void success(CommonResp commonResp, Response response) {
        onFollowResult(commonResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        userInfoActivity.followButton.setClickable(true);
        userInfoActivity.updateFollowButton(false);
    }

    public void onFollowResult(CommonResp resp, Response response) {
        userInfoActivity.followButton.setClickable(true);
        // On success only the model flag changes; the button is not updated here.
        if (resp != null && resp.resultCode == 0) {
            userInfoActivity.user.setFollowed(true);
        } else {
            userInfoActivity.updateFollowButton(false);
        }
    }
}
