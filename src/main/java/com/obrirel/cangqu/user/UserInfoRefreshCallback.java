/*
 * Receives MineFragment's getUserInfo reply. Success and failure both send message 0 to the
 * fragment's RefreshHandler, which stops the spinner. Only a non-null reply with valid data is
 * passed on to applyUserInfo.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.GetUserInfoResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * MineFragment下拉刷新之后调用获取用户信息接口
 */
class UserInfoRefreshCallback implements Callback<GetUserInfoResp> {

    final MineFragment fragment;

    UserInfoRefreshCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(GetUserInfoResp getUserInfoResp, Response response) {
        handleResponse(getUserInfoResp, response);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        fragment.handler.sendEmptyMessage(0);
    }

    public void handleResponse(final GetUserInfoResp info, Response response) {
        // Sent before the data check so the spinner stops even when the reply is empty or invalid.
        fragment.handler.sendEmptyMessage(0);

        if (info != null && info.hasValidData()) {
            fragment.applyUserInfo(info);

        }
    }
}
