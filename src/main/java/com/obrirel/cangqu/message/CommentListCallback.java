/*
 * Retrofit callback that loads a comment list into the comment screen. Each outcome sends an empty
 * message to the activity's handler. A non-null reply with valid content replaces the adapter's
 * items, refreshes the list and records the reply's minimum id in lastId.
 */
package com.obrirel.cangqu.message;

import com.obrirel.cangqu.protocol.mode.PublishCommentListResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CommentListCallback implements Callback<PublishCommentListResp> {
    final CommentActivity activity;

    CommentListCallback(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(PublishCommentListResp publishCommentListResp, Response response) {
        handleCommentList(publishCommentListResp, response);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        activity.handler.sendEmptyMessage(0);
    }

    public void handleCommentList(PublishCommentListResp publishCommentListResp, Response response) {
        // Sent before the checks, so null or invalid replies reach the handler too.
        activity.handler.sendEmptyMessage(0);
        if (publishCommentListResp != null && publishCommentListResp.isContentValid()) {
            activity.adapter.setItems(publishCommentListResp.getCommentList());
            activity.adapter.notifyDataSetChanged();
            activity.lastId = publishCommentListResp.getMinId();
        }
    }
}
