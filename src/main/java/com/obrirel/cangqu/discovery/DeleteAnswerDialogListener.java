/*
 * Deletes one answer once the user confirms the dialog opened by the long-click listener, passing
 * the answer's id and its adapter index to the question detail screen.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.vo.CqAnswerVO;
import com.obrirel.cangqu.widget.ConfirmListener;

class DeleteAnswerDialogListener implements ConfirmListener {
	
	final QuestionDetailItemLongClickListener parentListener;
	final CqAnswerVO answer;
	final int position;
	
	DeleteAnswerDialogListener(QuestionDetailItemLongClickListener parentListener, CqAnswerVO answer, int position) {
		this.parentListener = parentListener;
		this.answer = answer;
		this.position = position;
	}

	@Override
	public void onConfirm() {
		// List positions run one ahead of adapter items, so a long press on position 3 deletes
		// adapter item 2.
		parentListener.activity.deleteAnswer(answer.getId(), position - 1);
	}
}
