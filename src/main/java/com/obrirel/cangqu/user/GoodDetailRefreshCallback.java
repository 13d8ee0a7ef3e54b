/*
 * Applies a pull-to-refresh reply to UserLookGoodActivity. Success and failure both clear the
 * refreshing state and dismiss the loading dialog before anything else. A reply with content
 * replaces the activity's list with the returned one and resets the cursor to the reply's min id.
 * A successful empty reply clears the cursor and the list together.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.GetViewGoodDetailResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * UserLookGoodActivity下拉刷新的时候界面更新后台数据回调
 */
class GoodDetailRefreshCallback implements Callback<GetViewGoodDetailResp> {

    final UserLookGoodActivity activity;

    GoodDetailRefreshCallback(UserLookGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(GetViewGoodDetailResp getViewGoodDetailResp, Response response) {
        handleResponse(getViewGoodDetailResp, response);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        activity.setRefreshing(false);
        activity.dismissLoadingDialog();
    }

    public void handleResponse(final GetViewGoodDetailResp response, Response resp) {
        activity.setRefreshing(false);
        activity.dismissLoadingDialog();
        if (response == null) {
            return;
        }
        // 正常情况下，有publish数组
        if (response.hasContent()) {
            activity.publishes = response.getPublishList();
            activity.cursor = response.getMinId();
            activity.adapter.updatePublishes(activity.publishes);
        } else if (response.successButEmptyData()) { //当没有更多图片时
            activity.cursor = "";
            // Clearing the list and pushing it to the adapter removes the items from the previous
            // load, so the screen shows nothing rather than stale entries.
            activity.publishes.clear();
            activity.adapter.updatePublishes(activity.publishes);
        }
    }
}
