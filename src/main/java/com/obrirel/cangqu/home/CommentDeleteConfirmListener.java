/*
 * Runs after the user confirms deleting a comment, and hands the comment id and list position to
 * the detail activity.
 */
package com.obrirel.cangqu.home;

import com.obrirel.cangqu.widget.ConfirmListener;

class CommentDeleteConfirmListener implements ConfirmListener {
    final CommentItemLongClickListener listener;
    final Integer commentId;
    final int position;

    CommentDeleteConfirmListener(CommentItemLongClickListener listener, Integer commentId, int position) {
        this.listener = listener;
        this.commentId = commentId;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        // The stored row position is reduced by one here, matching the offset the long-click
        // listener uses when reading the adapter, so row 3 becomes 2.
        listener.activity.deleteComment(commentId, position - 1);
    }
}
