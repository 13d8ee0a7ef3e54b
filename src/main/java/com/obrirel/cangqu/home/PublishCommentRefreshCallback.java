/*
 * Retrofit callback for a full comment refresh on a publish. It stops the refresh indicator and
 * replaces the adapter's items with the returned page. It then resets parentCommentId to the
 * page's minimum id and passes the page size to updateCommentCount.
 */
package com.obrirel.cangqu.home;

import com.obrirel.cangqu.protocol.mode.PublishCommentListResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class PublishCommentRefreshCallback implements Callback<PublishCommentListResp> {
    final PublishEntityDetailActivity activity;

    PublishCommentRefreshCallback(PublishEntityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(PublishCommentListResp publishCommentListResp, Response response) {
        handleResponse(publishCommentListResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        activity.refreshLayout.setRefreshing(false);
    }

    public void handleResponse(PublishCommentListResp publishCommentListResp, Response response) {
        // The indicator is stopped on both success and failure, even when the response is
        // unusable.
        activity.refreshLayout.setRefreshing(false);
        if(publishCommentListResp != null && publishCommentListResp.isContentValid()) {
            activity.commentAdapter.setItems(publishCommentListResp.getCommentList());
            activity.commentAdapter.notifyDataSetChanged();
            activity.parentCommentId = publishCommentListResp.getMinId();
            // The count passed is the size of this page only, so a page of 20 comments passes 20.
            activity.updateCommentCount(publishCommentListResp.getCommentList().size());
        }
    }
}
