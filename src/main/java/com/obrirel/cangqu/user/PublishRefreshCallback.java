/*
 * Applies a pull-to-refresh PublishResp to UserLookGoodActivity. A reply clears the refreshing
 * state and dismisses the loading dialog, while a failure only clears the refreshing state. Valid
 * data replaces the activity's list and resets the cursor to the reply's min id. Any other reply,
 * null included, leaves the list and cursor as they were.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.PublishResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * UserLookGoodActivity下拉刷新的时候后台数据回调
 */
class PublishRefreshCallback implements Callback<PublishResp> {

    final UserLookGoodActivity activity;

    PublishRefreshCallback(UserLookGoodActivity activity) {
        this.activity = activity;
    }


    @Override
    public void success(PublishResp getViewGoodDetailResp, Response response) {
        handleResponse(getViewGoodDetailResp, response);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        activity.setRefreshing(false);
    }

    public void handleResponse(final PublishResp response, Response resp) {
        activity.setRefreshing(false);
        activity.dismissLoadingDialog();
        if (response == null) {
            return;
        }
        // 正常情况下，有publish数组
        if (response.isValidData()) {
            activity.publishes = response.getPublishList();
            activity.cursor = response.getMinId();
            activity.adapter.updatePublishes(activity.publishes);
        }
    }
}
