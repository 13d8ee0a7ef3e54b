/*
 * Runs after the comment success dialog completes: it reaches the comment screen through its
 * CommentCallback, sets the screen's result to RESULT_OK, then finishes it.
 */
package com.obrirel.cangqu.discovery;

import android.app.Activity;

import com.obrirel.cangqu.widget.CompleteListener;

class CommentSuccessListener implements CompleteListener {
    final CommentCallback parent;

    CommentSuccessListener(CommentCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        parent.activity.setResult(Activity.RESULT_OK);
        parent.activity.finish();
    }
}
