/*
 * Loads the first page of blocked users for UserBlackListActivity and replaces what the list
 * shows. On every path the activity's handler is signalled first, to stop the refresh spinner. The
 * response's minimum id becomes the keyword that BlackListMoreCallback also updates.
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

class BlackListLoadCallback implements Callback<BlackListResp> {

    final UserBlackListActivity userBlackListActivity;

    BlackListLoadCallback(UserBlackListActivity activity) {
        this.userBlackListActivity = activity;
    }

    @Override
    public void success(BlackListResp blackListResp, Response response) {
        onBlackListLoaded(blackListResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        userBlackListActivity.handler.sendEmptyMessage(0);
    }

    /**
     * Only a resultCode of 0 with a non-null user list changes anything; other codes only stop the
     * spinner.
     */
    public void onBlackListLoaded(BlackListResp resp, Response response) {
        userBlackListActivity.handler.sendEmptyMessage(0);
        if (resp.resultCode == 0) {
            List<User> blackUsers = resp.getUserList();
            if (blackUsers != null) {
                userBlackListActivity.keyword = resp.getMinId();
                // The casts expect the list view's adapter to be a HeaderViewListAdapter wrapping
                // a BlacklistAdapter; any other adapter makes them throw ClassCastException.
                HeaderViewListAdapter wrapperAdapter = (HeaderViewListAdapter) (userBlackListActivity.listView.getAdapter());
                BlacklistAdapter adapter = (BlacklistAdapter) wrapperAdapter.getWrappedAdapter();
                adapter.setUsers(blackUsers);
                adapter.notifyDataSetChanged();
                // The adapter gets the response list itself. The activity's blackUsers list is
                // cleared and refilled with the same users, and later pages append to it.
                userBlackListActivity.blackUsers.clear();
                userBlackListActivity.blackUsers.addAll(blackUsers);
            }
        }
    }
}
