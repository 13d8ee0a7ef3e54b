/*
 * Loads the first page of viewpoint users into SpeculationListActivity. It replaces the comments
 * list, stores the reply's minId as lastCommentId and redraws the adapter. Message 0 is sent to
 * the activity's handler on both success and failure so that the refresh ends.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.protocol.mode.ViewPointUserListResp;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ViewPointFirstPageCallback implements Callback<ViewPointUserListResp> {

    final SpeculationListActivity activity;

    ViewPointFirstPageCallback(SpeculationListActivity activity){
        this.activity=activity;
    }

    @Override
    public void success(ViewPointUserListResp viewPointUserListResp, Response response) {
        handleViewPointResult(viewPointUserListResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        activity.handler.sendEmptyMessage(0);
    }

    public void handleViewPointResult(ViewPointUserListResp result, Response response) {
        activity.handler.sendEmptyMessage(0);

        // Only resultCode 0 with a non-null list changes anything; otherwise the old comments and
        // lastCommentId stay.
        if (result.resultCode == 0) {
            List<User> users = result.getViewPointUserList();
            if (users != null) {
                activity.comments.clear();
                activity.comments.addAll(users);
                activity.lastCommentId = result.getMinId();
                // The adapter gets the reply's list rather than comments; ViewPointMoreCallback
                // later hands it comments.
                activity.adapter.setUsers(users);
                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
