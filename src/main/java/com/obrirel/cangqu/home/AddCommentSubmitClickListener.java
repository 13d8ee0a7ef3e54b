/*
 * Forwards a tap on the submit control to the add-comment activity's submitComment, using nothing
 * from the clicked view.
 */
package com.obrirel.cangqu.home;

import android.view.View;

class AddCommentSubmitClickListener implements View.OnClickListener {
    final AddCommentActivity activity;

    AddCommentSubmitClickListener(AddCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitComment();
    }
}
