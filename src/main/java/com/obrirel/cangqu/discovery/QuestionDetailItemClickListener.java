/*
 * Opens the answer behind a tapped row of the question detail list.
 */
package com.obrirel.cangqu.discovery;

import android.view.View;
import android.widget.AdapterView;

import com.obrirel.cangqu.protocol.mode.vo.CqAnswerVO;

class QuestionDetailItemClickListener implements AdapterView.OnItemClickListener {
	
	final QuestionDetailActivity activity;
	
	QuestionDetailItemClickListener(QuestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Valid positions run from 1 to count, so with 5 answers positions 0 and 6 are ignored and
		// position 1 opens item 0.
		int count = activity.answerAdapter.getCount();
		// list positions are one ahead of adapter items
		if (position < 1 || position > count) {
			return;
		}
		CqAnswerVO answer = (CqAnswerVO)activity.answerAdapter.getItem(position - 1);
		activity.openAnswerDetail(answer);
	}
}
