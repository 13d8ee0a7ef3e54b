/*
 * Retrofit callback for loading older comments on a publish. New comments are appended to the
 * adapter, and parentCommentId serves as the paging cursor. It takes the response's minimum id
 * after each valid page, and becomes empty when the server reports success without data.
 */
package com.obrirel.cangqu.home;

import com.obrirel.cangqu.protocol.mode.PublishCommentListResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class PublishCommentLoadMoreCallback implements Callback<PublishCommentListResp> {
    final PublishEntityDetailActivity activity;

    PublishCommentLoadMoreCallback(PublishEntityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(PublishCommentListResp publishCommentListResp, Response response) {
        handleResponse(publishCommentListResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        activity.commentListView.onLoadMoreComplete();
    }

    public void handleResponse(PublishCommentListResp publishCommentListResp, Response response) {
        // The list's load-more state is completed on every path before the body is inspected.
        activity.commentListView.onLoadMoreComplete();
        if(publishCommentListResp != null) {
            if(publishCommentListResp.isContentValid()) {
                activity.commentAdapter.addItems(publishCommentListResp.getCommentList());
                activity.commentAdapter.notifyDataSetChanged();
                activity.parentCommentId = publishCommentListResp.getMinId();
            }

            // Checked independently of isContentValid, so an empty success always clears the
            // cursor.
            if(publishCommentListResp.successButNoData()) {
                activity.parentCommentId = "";
            }
        }
    }
}
