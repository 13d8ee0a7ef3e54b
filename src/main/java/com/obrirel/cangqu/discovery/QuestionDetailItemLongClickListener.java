/*
 * Long press on an answer row: only the user's own answer gets a delete confirmation, and any
 * other answer shows a 1500 ms tip refusing the edit.
 */
package com.obrirel.cangqu.discovery;

import android.view.View;
import android.widget.AdapterView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CqAnswerVO;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

class QuestionDetailItemLongClickListener implements AdapterView.OnItemLongClickListener {
	
	final QuestionDetailActivity activity;
	
	QuestionDetailItemLongClickListener(QuestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			final int position, long id) {
		// The return value tells the list whether the press was consumed; positions outside 1 to
		// count return false.
		boolean is = true;
		int count = activity.answerAdapter.getCount();
		// list positions are one ahead of adapter items
		if (position < 1 || position > count) {
			is = false;
		} else {
			final CqAnswerVO answer = (CqAnswerVO)activity.answerAdapter.getItem(position - 1);
			// Only a self-answer flag equal to 1 allows deletion.
			if (answer.getIsSelfAnswer().equals(1)) {
				RegionPickerDialogs.showConfirmDialog(activity, "确定删除该回答？", 
						new DeleteAnswerDialogListener(this, answer, position));
			} else {
				RegionPickerDialogs.showTimedDialog(activity, R.drawable.tip_error,
						"你不可以编辑其他用户的回答!",
						1500, true, null);
			}
		}
		return is;
	}
}
