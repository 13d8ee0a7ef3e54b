/*
 * Handles a long press on a comment row by offering either deletion or a report. The choice
 * depends on whether the comment's author matches the signed-in user. The action runs only after
 * the user confirms in a dialog, through CommentDeleteConfirmListener or
 * CommentReportConfirmListener, which reach the activity through this listener's activity field.
 */
package com.obrirel.cangqu.home;

import android.view.View;
import android.widget.AdapterView;

import com.obrirel.cangqu.protocol.mode.CqCommentVO;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.utils.Utils;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

class CommentItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final PublishEntityDetailActivity activity;

    CommentItemLongClickListener(PublishEntityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        CqCommentVO comment = (CqCommentVO) activity.commentAdapter.getItem(position - 1);
        final User user = UserSession.getInstance().getUser();
        // With no session user or no item at that index, a toast asks the user to refresh and the
        // press is consumed.
        if(user == null || activity.commentAdapter.getItem(position - 1) == null) {
            Utils.showToast(activity.getApplicationContext(),"数据请求失败，请刷新");
            return true;
        }
        Integer isValyed = 0;
        // replyToUserId is overwritten here as well, and then reused as the author id for the
        // ownership check.
        activity.replyToUserId = comment.getUserId()+"";
        final Integer commentId = comment.getCommentId();

        if(activity.replyToUserId.equals(user.getUserId())) {
            // The raw row position is kept here; the delete listener subtracts one when the user
            // confirms.
            RegionPickerDialogs.showConfirmDialog(activity,"删除该条评论？",new CommentDeleteConfirmListener(this,commentId, position));
        } else {
            RegionPickerDialogs.showConfirmDialog(activity,"举报该条评论？",new CommentReportConfirmListener(this,commentId));
        }
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }
}
