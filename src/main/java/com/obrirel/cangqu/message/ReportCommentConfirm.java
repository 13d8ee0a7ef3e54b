/*
 * Confirm action for reporting a comment. It holds the comment id from the long press and passes
 * it to the activity's reportComment.
 */
package com.obrirel.cangqu.message;

import com.obrirel.cangqu.widget.ConfirmListener;

class ReportCommentConfirm implements ConfirmListener {
    final CommentItemLongClickListener outer;
    final Integer commentId;

    ReportCommentConfirm(CommentItemLongClickListener outer, Integer commentId) {
        this.outer = outer;
        this.commentId = commentId;
    }

    @Override
    public void onConfirm() {
        outer.activity.reportComment(commentId);
    }
}
