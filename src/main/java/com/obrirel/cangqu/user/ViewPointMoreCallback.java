/*
 * Appends the next page of viewpoint users to SpeculationListActivity's comments after a load-more
 * and moves lastCommentId to the reply's minId. The title bar's load-more state is completed
 * first, whether or not the call succeeded.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.protocol.mode.ViewPointUserListResp;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ViewPointMoreCallback implements Callback<ViewPointUserListResp> {

    final SpeculationListActivity activity;

    ViewPointMoreCallback(SpeculationListActivity activity){
        this.activity=activity;
    }

    @Override
    public void success(ViewPointUserListResp viewPointUserListResp, Response response) {
        handleMoreViewPointResult(viewPointUserListResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        activity.titleBar.onLoadMoreComplete();
    }

    public void handleMoreViewPointResult(ViewPointUserListResp result, Response response) {
        activity.titleBar.onLoadMoreComplete();

        // A nonzero resultCode or a null list leaves comments and lastCommentId unchanged.
        if (result.resultCode == 0) {
            List<User> users = result.getViewPointUserList();
            if (users != null) {
                activity.lastCommentId = result.getMinId();
                activity.comments.addAll(users);
                // The adapter is given the whole accumulated list, not only the new page.
                activity.adapter.setUsers(activity.comments);
                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
