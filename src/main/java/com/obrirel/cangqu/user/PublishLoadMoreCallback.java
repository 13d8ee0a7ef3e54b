/*
 * Applies a load-more page of PublishResp to UserLookGoodActivity. Success and failure both stop
 * the load-more indicator first, and a null reply stops there. Valid data is appended to the
 * activity's list, the cursor moves to the reply's min id and the adapter gets the longer list.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.PublishResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * UserLookGoodActivity加载更多的时候后台数据回调
 */
class PublishLoadMoreCallback implements Callback<PublishResp> {

    final UserLookGoodActivity activity;

    PublishLoadMoreCallback(UserLookGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(PublishResp getViewGoodDetailResp, Response response) {
        handleResponse(getViewGoodDetailResp, response);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        activity.stopLoadMore();
    }

    public void handleResponse(final PublishResp response, Response resp) {
        activity.stopLoadMore();

        if (response == null) {
            return;
        }
        // 正常情况下，有publish数组
        if (response.isValidData()) {
            activity.publishes.addAll(response.getPublishList());
            activity.cursor = response.getMinId();
            activity.adapter.updatePublishes(activity.publishes);
        }
        // This is a separate if, not an else-if, so both checks are made; a success-without-data
        // reply clears the cursor.
        if (response.isSuccessButNoData()) { //当没有更多图片时
            activity.cursor = "";
        }
    }
}
