/*
 * Long-pressing a comment offers deletion when the signed-in user wrote it and a report otherwise.
 * The choice is confirmed through DeleteCommentConfirm or ReportCommentConfirm, which call back
 * into the activity with the comment id.
 */
package com.obrirel.cangqu.message;

import android.view.View;
import android.widget.AdapterView;

import com.obrirel.cangqu.protocol.mode.CqCommentVO;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.protocol.mode.vo.CqAnswerCommentVO;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.utils.Utils;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

class CommentItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final CommentActivity activity;

    CommentItemLongClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        User user = UserSession.getInstance().getUser();
        // Without a signed-in user or an item at this position, only a toast is shown.
        if (user == null || activity.adapter.getItem(position) == null) {
            Utils.showToast(activity.getApplicationContext(), "数据请求失败，请刷新");
            return false;
        }
        // Stays 0 if the activity is in neither mode.
        Integer commentId = 0;
        if (activity.isPublishMode()) {
            CqCommentVO comment = (CqCommentVO) activity.adapter.getItem(position);
            activity.replyTo = comment.getUserId().toString();
            commentId = comment.getCommentId();
        } else if (activity.isAnswerMode()) {
            CqAnswerCommentVO comment = (CqAnswerCommentVO) activity.adapter.getItem(position);
            activity.replyTo = comment.getUserId().toString();
            commentId = comment.getCommentId();
        }
        // replyTo now holds the author's id, as after a tap, and is what decides between delete
        // and report.
        if (activity.replyTo.equals(user.getUserId())) {
            RegionPickerDialogs.showConfirmDialog(activity, "删除该条评论？", new DeleteCommentConfirm(this, commentId, position));
        } else {
            RegionPickerDialogs.showConfirmDialog(activity, "举报该条评论？", new ReportCommentConfirm(this, commentId));
        }
        // Returning false leaves the long press unconsumed, so the list may also deliver a normal
        // item click when the finger lifts.
        return false;
    }
}
