/*
 * Applies a user-info reply to UserInfoActivity, clearing the refreshing state on success and
 * failure alike. Only a non-null reply with valid data updates the screen: it first replaces the
 * activity's label list, then calls bindUserInfo.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.GetUserInfoResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 获取用户信息的结果回调
 */
class UserInfoCallback implements Callback<GetUserInfoResp> {

    final UserInfoActivity activity;

    UserInfoCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(GetUserInfoResp getUserInfoResp, Response response) {
        handleResponse(getUserInfoResp, response);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        activity.refreshLayout.setRefreshing(false);
    }

    public void handleResponse(final GetUserInfoResp response, Response resp) {
        activity.refreshLayout.setRefreshing(false);

        if (response != null && response.hasValidData()) {
            // 保存标签列表
            activity.labelList.clear();
            if (response.getLabelList() != null) {
                activity.labelList.addAll(response.getLabelList());
            }
            // UI渲染数据
            activity.bindUserInfo(response);
        }
    }
}
