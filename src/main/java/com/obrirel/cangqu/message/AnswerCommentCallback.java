/*
 * Handles one page of answer comments for the comment screen. On either Retrofit outcome the
 * list's load-more indicator is ended first. A successful GetAnswerCommentResp body adds its items
 * to the shared adapter and sets the activity's lastId from getMinId.
 */
package com.obrirel.cangqu.message;

import com.obrirel.cangqu.protocol.mode.GetAnswerCommentResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class AnswerCommentCallback implements Callback {
    final CommentActivity activity;

    AnswerCommentCallback(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Object getAnswerCommentResp, Response response) {
        handleAnswerComments((GetAnswerCommentResp) getAnswerCommentResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        activity.listView.onLoadMoreComplete();
    }

    public void handleAnswerComments(GetAnswerCommentResp resp, Response response) {
        // Runs before any check so the load-more footer is finished even for a null body or a
        // failed page.
        activity.listView.onLoadMoreComplete();
        // Only a valid response appends its page and moves lastId. successButNoData sets lastId to an
        // empty string.
        if (resp != null) {
            if (resp.isValid()) {
                activity.adapter.addItems(resp.getDataList());
                activity.adapter.notifyDataSetChanged();
                activity.lastId = resp.getMinId();
            }
            if (resp.successButNoData()) {
                activity.lastId = "";
            }
        }
    }
}
