/*
 * Retrofit callback for publishing a comment. A non-null reply with resultCode 0 makes the comment
 * screen show a result and reload comments for the stored position. Any other reply, and any
 * network failure, does nothing.
 */
package com.obrirel.cangqu.message;

import com.obrirel.cangqu.protocol.mode.CommentPublishResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CommentPublishCallback implements Callback<CommentPublishResp> {
    final CommentActivity activity;
    final int position;

    CommentPublishCallback(CommentActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void success(CommentPublishResp commentPublishResp, Response response) {
        handlePublishResult(commentPublishResp, response);
    }

    @Override
    public void failure(RetrofitError retrofitError) {

    }

    public void handlePublishResult(CommentPublishResp commentPublishResp, Response response) {
        // Only a resultCode of 0 counts as success; a null reply or any other code shows nothing.
        if (commentPublishResp != null && commentPublishResp.resultCode == 0) {
            // The result display runs before the comments of the publish (position holds its id)
            // reload.
            activity.showCommentResult(0);
            activity.loadPublishComments(position);
        }
    }
}
