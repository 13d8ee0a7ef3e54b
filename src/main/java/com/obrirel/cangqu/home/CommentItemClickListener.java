/*
 * Turns a tap on a comment row into a reply. It records the comment's author as the reply target,
 * focuses the comment input, opens the soft keyboard and labels the input with the author's
 * nickname.
 */
package com.obrirel.cangqu.home;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.obrirel.cangqu.protocol.mode.CqCommentVO;

class CommentItemClickListener implements AdapterView.OnItemClickListener {
    final PublishEntityDetailActivity activity;

    CommentItemClickListener(PublishEntityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position is one higher than the adapter index, so row 1 reads item 0.
        CqCommentVO comment = (CqCommentVO) activity.commentAdapter.getItem(position - 1);
        // Stored as a string through concatenation; PublishCommentCallback clears it after a
        // successful post.
        activity.replyToUserId = comment.getUserId()+"";
        // The input is made focusable before requestFocus so that the focus request can take
        // effect.
        activity.commentInput.setFocusable(true);
        activity.commentInput.setFocusableInTouchMode(true);
        activity.commentInput.requestFocus();
        activity.commentInput.findFocus();
        InputMethodManager inputManager = (InputMethodManager) activity.commentInput.getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(activity.commentInput, 0);
        // The hint reads "@" followed by the nickname of the same adapter item.
        activity.commentInput.setHint("@"+((CqCommentVO)activity.commentAdapter.getItem(position - 1)).getNickName());
    }
}
