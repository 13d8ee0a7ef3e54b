/*
 * Runs after the user confirms reporting a comment, and passes the comment id to the detail
 * activity's reportComment through the long-click listener that created it.
 */
package com.obrirel.cangqu.home;

import com.obrirel.cangqu.widget.ConfirmListener;

class CommentReportConfirmListener implements ConfirmListener {
    final CommentItemLongClickListener listener;
    final Integer commentId;

    CommentReportConfirmListener(CommentItemLongClickListener listener, Integer commentId) {
        this.listener = listener;
        this.commentId = commentId;
    }

    @Override
    public void onConfirm() {
        listener.activity.reportComment(commentId);
    }
}
