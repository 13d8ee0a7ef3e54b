/*
 * Applies a load-more reply to UserLookGoodActivity, and success and failure both stop the
 * load-more indicator first. A reply with content is appended to the activity's list, the cursor
 * moves to the reply's min id and the adapter gets the longer list. A successful empty reply
 * clears the cursor. A null reply changes nothing more.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.GetViewGoodDetailResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * UserLookGoodActivity加载更多的时候后台数据回调
 */
class GoodDetailLoadMoreCallback implements Callback<GetViewGoodDetailResp> {

    final UserLookGoodActivity activity;

    GoodDetailLoadMoreCallback(UserLookGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(GetViewGoodDetailResp getViewGoodDetailResp, Response response) {
        handleResponse(getViewGoodDetailResp, response);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        activity.stopLoadMore();
    }

    public void handleResponse(final GetViewGoodDetailResp response, Response resp) {
        activity.stopLoadMore();

        if (response == null) {
            return;
        }
        // 正常情况下，有publish数组
        if (response.hasContent()) {
            activity.publishes.addAll(response.getPublishList());
            activity.cursor = response.getMinId();
            activity.adapter.updatePublishes(activity.publishes);
        } else if (response.successButEmptyData()) { //当没有更多图片时
            // Unlike a refresh, the items already shown are kept here.
            activity.cursor = "";
        }
    }
}
