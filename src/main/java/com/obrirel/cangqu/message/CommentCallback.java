/*
 * Handles the reply to a comment request. It reloads the comment list through
 * activity.loadAnswerComments only when the server answers resultCode 0. A null body, a nonzero
 * code or a Retrofit failure leaves the screen unchanged.
 */
package com.obrirel.cangqu.message;

import com.obrirel.cangqu.protocol.mode.vo.CommonResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CommentCallback implements Callback {
    final CommentActivity activity;

    CommentCallback(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Object commonResp, Response response) {
        handleCommentResult((CommonResp) commonResp, response);
    }

    @Override
    public void failure(RetrofitError error) {

    }

    public void handleCommentResult(CommonResp result, Response response) {
        if (result == null) {
            return;
        }
        if (result.resultCode == 0) {
            activity.loadAnswerComments();
        }
    }
}
