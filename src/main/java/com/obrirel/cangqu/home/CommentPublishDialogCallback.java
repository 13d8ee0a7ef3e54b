/*
 * Completion listener for the publish success dialog; it sets the activity's result to its mode,
 * which CommentPublishCallback set to -1 before showing the dialog, and finishes the activity.
 */
package com.obrirel.cangqu.home;

import android.content.Intent;

import com.obrirel.cangqu.widget.CompleteListener;

class CommentPublishDialogCallback implements CompleteListener {

    /**
     * Holds the publish callback, not the activity; the activity is reached through that
     * callback's own activity field.
     */
    final CommentPublishCallback activity;

    CommentPublishDialogCallback(CommentPublishCallback activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        Intent intent = activity.activity.getIntent();
        activity.activity.setResult(activity.activity.mode, intent);
        if (!activity.activity.isFinishing()) {
            activity.activity.finish();
        }
    }
}
