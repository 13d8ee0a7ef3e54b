/*
 * Opens the comment composer when a comment row in the answer detail list is tapped, and fills in
 * the tapped comment's author so the new comment is addressed to that user.
 */
package com.obrirel.cangqu.discovery;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.home.AddCommentActivity;
import com.obrirel.cangqu.protocol.mode.vo.CqAnswerCommentVO;

class AnswerCommentClickListener implements AdapterView.OnItemClickListener {
	final AnswerEntityDetailActivity activity;

	AnswerCommentClickListener(AnswerEntityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position 0 is the list header
		if (position != 0) {
			// The list position counts the header row, so subtracting one gives the adapter index.
			// Tapping the first comment (position 1) reads item 0.
			CqAnswerCommentVO commentVo = (CqAnswerCommentVO) activity.commentAdapter.getItem(position - 1);
			Intent intent = new Intent(activity, AddCommentActivity.class);
			if (commentVo != null) {
				intent.putExtra("userNickName", commentVo.getNickName());
				intent.putExtra("userId", commentVo.getUserId());
			}
			// The answer id goes out as commentId even when the item is null. A missing item still
			// opens the composer, just without a nickname or user to reply to.
			intent.putExtra("commentId", activity.answerId);
			intent.putExtra("commentType", 1);
			// REQUEST_COMMENT identifies this result in the activity's onActivityResult.
			activity.startActivityForResult(intent, AnswerEntityDetailActivity.REQUEST_COMMENT);
			activity.overridePendingTransition(R.anim.page_open_in, 0);
		}
	}
}
