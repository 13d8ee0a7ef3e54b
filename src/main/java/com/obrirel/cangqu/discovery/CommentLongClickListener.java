/*
 * Long-pressing a comment in the answer detail list asks for confirmation before acting. The
 * signed-in user's own comment gets a delete prompt and anyone else's gets a report prompt. The
 * chosen action then runs through the matching confirm listener.
 */
package com.obrirel.cangqu.discovery;

import android.view.View;
import android.widget.AdapterView;

import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.protocol.mode.vo.CqAnswerCommentVO;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.utils.Utils;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

class CommentLongClickListener implements AdapterView.OnItemLongClickListener {
	final AnswerEntityDetailActivity activity;

	CommentLongClickListener(AnswerEntityDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		boolean result;
		// Position 0 is the list header, and returning false leaves that long press unhandled.
		if (position == 0) {
			result = false;
		} else {
			// Shifted to the adapter index, which is also the index handed to the delete listener.
			position = position - 1;
			User user = UserSession.getInstance().getUser();
			if (user != null && activity.commentAdapter.getItem(position) != null) {
				CqAnswerCommentVO comment = (CqAnswerCommentVO)activity.commentAdapter.getItem(position);
				// own comments can be deleted, others' comments can be reported
				if (comment.getUserId().toString().equals(user.getUserId())) {
					RegionPickerDialogs.showConfirmDialog(activity, "\u5220\u9664\u8be5\u6761\u8bc4\u8bba\uff1f", new DeleteCommentConfirmListener(this, comment, position));
				} else {
					RegionPickerDialogs.showConfirmDialog(activity, "\u4e3e\u62a5\u8be5\u6761\u8bc4\u8bba\uff1f", new ReportCommentConfirmListener(this, comment));
				}
			} else {
				Utils.showToast(activity.getApplicationContext(), "\u6570\u636e\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u5237\u65b0");
			}
			// Every comment row consumes the long press, even when only the toast is shown, so the
			// ordinary item click does not also fire.
			result = true;
		}
		return result;
	}
}
