/*
 * Appends the next page of blocked users to UserBlackListActivity and points the adapter at the
 * activity's accumulated list. The list view's load-more state is ended on every path. The
 * response's minimum id replaces the keyword used for the next request.
 */
package com.obrirel.cangqu.user;

import android.widget.HeaderViewListAdapter;

import com.obrirel.cangqu.protocol.mode.BlackListResp;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.user.adapter.BlacklistAdapter;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class BlackListMoreCallback implements Callback<BlackListResp> {

    final UserBlackListActivity userBlackListActivity;

    BlackListMoreCallback(UserBlackListActivity activity) {
        this.userBlackListActivity = activity;
    }

    @Override
    public void success(BlackListResp blackListResp, Response response) {
        onBlackListMoreLoaded(blackListResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        userBlackListActivity.listView.onLoadMoreComplete();
    }

    public void onBlackListMoreLoaded(BlackListResp resp, Response response) {
        userBlackListActivity.listView.onLoadMoreComplete();
        // Only resultCode 0 with a non-null list is applied. For example, 20 users held plus 10
        // returned gives 30 in blackUsers, and all 30 go to the adapter.
        if (resp.resultCode == 0) {
            List<User> blackUsers = resp.getUserList();
            if (blackUsers != null) {
                userBlackListActivity.keyword = resp.getMinId();
                userBlackListActivity.blackUsers.addAll(blackUsers);
                // Same cast expectation as the first load: a HeaderViewListAdapter wrapping a
                // BlacklistAdapter, otherwise ClassCastException.
                HeaderViewListAdapter wrapperAdapter =
                        (HeaderViewListAdapter) (userBlackListActivity.listView.getAdapter());
                BlacklistAdapter adapter = (BlacklistAdapter) wrapperAdapter.getWrappedAdapter();
                adapter.setUsers(userBlackListActivity.blackUsers);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
