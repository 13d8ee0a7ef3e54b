/*
 * Retrofit callback for posting a comment on a publish. Only a zero resultCode has any effect: the
 * reply target and its hint are cleared, showCommentResult receives 0, and the comments are
 * reloaded.
 */
package com.obrirel.cangqu.home;

import com.obrirel.cangqu.protocol.mode.CommentPublishResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class PublishCommentCallback implements Callback<CommentPublishResp> {
    final PublishEntityDetailActivity activity;

    PublishCommentCallback(PublishEntityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(CommentPublishResp commentPublishResp, Response response) {
        handleResponse(commentPublishResp, response);
    }

    /**
     * Network failures are ignored, which leaves the input hint and the reply target as they were.
     */
    @Override
    public void failure(RetrofitError error) {
    }

    public void handleResponse(CommentPublishResp commentPublishResp, Response response) {
        if(commentPublishResp != null && commentPublishResp.resultCode == 0) {
            activity.commentInput.setHint("");
            activity.replyToUserId = "";
            activity.showCommentResult(0);
            activity.loadComments();
        }
    }
}
