/*
 * Reports a comment once the user confirms the prompt from CommentLongClickListener. Only the
 * comment's id goes to reportComment; unlike deletion, no list position is kept.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.vo.CqAnswerCommentVO;
import com.obrirel.cangqu.widget.ConfirmListener;

class ReportCommentConfirmListener implements ConfirmListener {
	final CommentLongClickListener listener;
	final CqAnswerCommentVO comment;

	ReportCommentConfirmListener(CommentLongClickListener commentLongClickListener, CqAnswerCommentVO comment) {
		this.listener = commentLongClickListener;
		this.comment = comment;
	}

	@Override
	public void onConfirm() {
		listener.activity.reportComment(comment.getCommentId());
	}
}
