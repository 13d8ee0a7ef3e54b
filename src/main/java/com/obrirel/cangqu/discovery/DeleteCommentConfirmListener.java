/*
 * Runs the delete after the user confirms the prompt raised by CommentLongClickListener. It passes
 * the comment's id and its header-free adapter index to the activity's deleteComment.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.vo.CqAnswerCommentVO;
import com.obrirel.cangqu.widget.ConfirmListener;

class DeleteCommentConfirmListener implements ConfirmListener {
	final CommentLongClickListener listener;
	final CqAnswerCommentVO comment;
	final int position;

	DeleteCommentConfirmListener(CommentLongClickListener commentLongClickListener, CqAnswerCommentVO comment, int position) {
		this.listener = commentLongClickListener;
		this.comment = comment;
		this.position = position;
	}


	@Override
	public void onConfirm() {
		listener.activity.deleteComment(comment.getCommentId(), position);
	}
}
