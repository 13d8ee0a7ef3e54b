/*
 * Retrofit callback for loading more comments. Both success and failure end the list view's
 * load-more state. A valid reply's items are appended after those already shown, and the reply's
 * minimum id is kept in lastId.
 */
package com.obrirel.cangqu.message;

import com.obrirel.cangqu.protocol.mode.PublishCommentListResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CommentListRefreshCallback implements Callback<PublishCommentListResp> {
    final CommentActivity activity;

    CommentListRefreshCallback(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(PublishCommentListResp publishCommentListResp, Response response) {
        handleRefreshComments(publishCommentListResp, response);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        activity.listView.onLoadMoreComplete();
    }

    public void handleRefreshComments(PublishCommentListResp publishCommentListResp, Response response) {
        activity.listView.onLoadMoreComplete();
        if (publishCommentListResp != null) {
            if (publishCommentListResp.isContentValid()) {
                activity.adapter.addItems(publishCommentListResp.getCommentList());
                activity.adapter.notifyDataSetChanged();
                activity.lastId = publishCommentListResp.getMinId();
            }
            // Checked independently of the branch above, so a success with no data clears lastId
            // to an empty string. If both checks hold, the empty value wins because it is set
            // last.
            if (publishCommentListResp.successButNoData()) {
                activity.lastId = "";
            }
        }
    }
}
