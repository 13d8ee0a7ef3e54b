/*
 * Tapping a comment starts a reply to its author. The comment input gets focus and the soft
 * keyboard. Then, depending on the activity's mode, the item is read as CqCommentVO or
 * CqAnswerCommentVO to store the author's id in replyTo and show "@nickname" as the hint.
 */
package com.obrirel.cangqu.message;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.obrirel.cangqu.protocol.mode.CqCommentVO;
import com.obrirel.cangqu.protocol.mode.vo.CqAnswerCommentVO;
import com.obrirel.cangqu.utils.Utils;

class CommentItemClickListener implements AdapterView.OnItemClickListener {
    final CommentActivity activity;

    CommentItemClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // An empty adapter or a null item only shows a refresh toast and leaves the input
        // unchanged.
        if (activity.adapter.isEmpty() || activity.adapter.getItem(position) == null) {
            Utils.showToast(activity.getApplicationContext(), "数据请求失败，请刷新");
            return;
        }
        // Focusability is set before requestFocus because a view that is not focusable cannot take
        // focus.
        activity.commentEdit.setFocusable(true);
        activity.commentEdit.setFocusableInTouchMode(true);
        activity.commentEdit.requestFocus();
        activity.commentEdit.findFocus();
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
        InputMethodManager imm = (InputMethodManager) activity.commentEdit.getContext().getSystemService("input_method");
        imm.showSoftInput(activity.commentEdit, 0);
        // In neither mode, replyTo and the hint keep their previous values.
        if (activity.isPublishMode()) {
            activity.replyTo = ((CqCommentVO) activity.adapter.getItem(position)).getUserId().toString();
            activity.commentEdit.setHint("@" + ((CqCommentVO) activity.adapter.getItem(position)).getNickName());
        } else if (activity.isAnswerMode()) {
            activity.replyTo = ((CqAnswerCommentVO) activity.adapter.getItem(position)).getUserId().toString();
            activity.commentEdit.setHint("@" + ((CqAnswerCommentVO) activity.adapter.getItem(position)).getNickName());
        }
    }
}
