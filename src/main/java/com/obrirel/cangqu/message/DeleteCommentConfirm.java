/*
 * Confirm action for deleting a comment. It carries the comment id and list position captured at
 * the long press and passes both to the activity's deleteComment.
 */
package com.obrirel.cangqu.message;

import com.obrirel.cangqu.widget.ConfirmListener;

class DeleteCommentConfirm implements ConfirmListener {
    final CommentItemLongClickListener outer;
    final Integer commentId;
    final int position;

    DeleteCommentConfirm(CommentItemLongClickListener outer, Integer commentId, int position) {
        this.outer = outer;
        this.commentId = commentId;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        outer.activity.deleteComment(commentId, position);
    }
}
