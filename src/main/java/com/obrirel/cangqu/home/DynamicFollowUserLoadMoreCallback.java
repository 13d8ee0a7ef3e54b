/*
 * Retrofit callback for the next page of followed users: it appends the page to the adapter and
 * moves the activity's cursor to the page's minimum id.
 */
package com.obrirel.cangqu.home;

import com.obrirel.cangqu.protocol.mode.DynamicUserResp;

import retrofit.Callback;
import retrofit.RetrofitError;

class DynamicFollowUserLoadMoreCallback implements Callback<DynamicUserResp> {
    final DynamicFollowUserActivity activity;

    DynamicFollowUserLoadMoreCallback(DynamicFollowUserActivity activity) {
        this.activity = activity;
    }
    public void handleDynamicUsersMore(DynamicUserResp resp, retrofit.client.Response response) {
        // The load-more state is ended before the body is examined, on success as on failure.
        activity.listView.onLoadMoreComplete();
        if (resp != null) {
            if (resp.isVaildData()) {
                activity.cursor = resp.getMinId();
                activity.adapter.addUsers(resp.getDynamicFollowUserList());
                activity.adapter.notifyDataSetChanged();
            }
            // This is checked separately from isVaildData, so a successful page with no data
            // resets the cursor to an empty string instead of keeping the previous minimum id.
            if (resp.successButNoData()) {
                activity.cursor = "";
            }
        }
    }

    @Override
    public void success(DynamicUserResp dynamicUserResp, retrofit.client.Response response) {
        handleDynamicUsersMore(dynamicUserResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        activity.listView.onLoadMoreComplete();
    }
}
