/*
 * Applies the reply to an unfollow request from UserInfoActivity and mirrors FollowCallback. Every
 * path makes the follow button clickable again. resultCode 0 clears the user's followed flag; a
 * failure, null body or other code calls updateFollowButton(true).
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.vo.CommonResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class UnfollowCallback implements Callback<CommonResp> {

    final UserInfoActivity userInfoActivity;

    UnfollowCallback(UserInfoActivity activity) {
        this.userInfoActivity = activity;
    }

    @Override
    public void success(CommonResp commonResp, Response response) {
        onUnfollowResult(commonResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        userInfoActivity.followButton.setClickable(true);
        userInfoActivity.updateFollowButton(true);
    }

    public void onUnfollowResult(CommonResp resp, Response response) {
        userInfoActivity.followButton.setClickable(true);
        // Success changes only the model flag; the button is redrawn only on the failure paths.
        if (resp != null && resp.resultCode == 0) {
            userInfoActivity.user.setFollowed(false);
        } else {
            userInfoActivity.updateFollowButton(true);
        }
    }
}
