/*
 * On completion, finishes the screen that hosts the report. It reaches that screen through the
 * controller's context, which must therefore be an Activity.
 */
package com.obrirel.cangqu.user;

import android.app.Activity;

import com.obrirel.cangqu.widget.CompleteListener;

class ReportAnswerCommentDismissListener implements CompleteListener {

    final ReportAnswerCommentCallback parent;

    ReportAnswerCommentDismissListener(ReportAnswerCommentCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        ((Activity) parent.controller.context).finish();
    }
}
