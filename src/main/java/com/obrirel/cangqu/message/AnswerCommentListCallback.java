/*
 * Retrofit callback for answer comments in the comment screen. Every outcome sends an empty
 * message to the activity's handler. A non-null valid reply replaces the adapter's items,
 * refreshes the list and stores the reply's minimum id in lastId.
 */
package com.obrirel.cangqu.message;

import com.obrirel.cangqu.protocol.mode.GetAnswerCommentResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class AnswerCommentListCallback implements Callback<GetAnswerCommentResp> {
    final CommentActivity activity;

    AnswerCommentListCallback(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(GetAnswerCommentResp getAnswerCommentResp, Response response) {
        handleAnswerComments(getAnswerCommentResp, response);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        activity.handler.sendEmptyMessage(0);
    }

    public void handleAnswerComments(GetAnswerCommentResp getAnswerCommentResp, Response response) {
        // The message goes out before the null check, so a null or invalid reply still reaches the
        // handler.
        activity.handler.sendEmptyMessage(0);
        if (getAnswerCommentResp != null && getAnswerCommentResp.isValid()) {
            activity.adapter.setItems(getAnswerCommentResp.getDataList());
            activity.adapter.notifyDataSetChanged();
            activity.lastId = getAnswerCommentResp.getMinId();
        }
    }
}
