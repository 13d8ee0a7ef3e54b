/*
 * Reloads the supported-user list from a fresh page, stopping the refresh spinner and dismissing
 * loading on every outcome.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.GetAnswerSupportedUserResp;
import com.obrirel.cangqu.protocol.mode.User;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class SupportedUserRefreshCallback implements Callback<GetAnswerSupportedUserResp> {
    final AnswerSupportedUserActivity activity;

    SupportedUserRefreshCallback(AnswerSupportedUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(GetAnswerSupportedUserResp getUserResp, Response response) {
        activity.refreshLayout.setRefreshing(false);
        activity.dismissLoading();
        // A null or content-less reply returns early and leaves users, the adapter and lastUserId
        // as they were; unlike load-more, this path has no branch for a successful reply with no
        // data.
        if (getUserResp == null || !getUserResp.hasContent())
            return;
        List<User> userList = getUserResp.getUserList();
        if (userList != null) {
            activity.lastUserId = getUserResp.getLatestDateTime();
            // Clearing before addAll makes users hold exactly this page, so later load-more pages
            // append to it.
            activity.users.clear();
            activity.users.addAll(userList);
            activity.userAdapter.setUsers(userList);
            activity.userAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        activity.refreshLayout.setRefreshing(false);
        activity.dismissLoading();
    }
}
