/*
 * Appends the next page of supporting users to the supported-user screen. Every success first
 * stops the refresh spinner, ends load-more and dismisses loading. Failure only ends load-more.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.GetAnswerSupportedUserResp;
import com.obrirel.cangqu.protocol.mode.User;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class SupportedUserLoadMoreCallback implements Callback<GetAnswerSupportedUserResp> {
    final AnswerSupportedUserActivity activity;

    SupportedUserLoadMoreCallback(AnswerSupportedUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(GetAnswerSupportedUserResp getUserResp, Response response) {
        activity.refreshLayout.setRefreshing(false);
        activity.userList.onLoadMoreComplete();
        activity.dismissLoading();
        if (getUserResp == null)
            return;
        if (getUserResp.hasContent()) {
            List<User> userList = getUserResp.getUserList();
            if (userList != null) {
                // lastUserId takes the reply's latest date time, and the adapter receives the
                // whole accumulated users list, not just this page.
                activity.lastUserId = getUserResp.getLatestDateTime();
                activity.users.addAll(userList);
                activity.userAdapter.setUsers(activity.users);
                activity.userAdapter.notifyDataSetChanged();
            }
        }
        // Evaluated separately from hasContent, so a successful reply with no data sets lastUserId
        // to an empty string.
        if (getUserResp.successButNoData())
            activity.lastUserId = "";
    }

    @Override
    public void failure(RetrofitError error) {
        activity.userList.onLoadMoreComplete();
    }
}
