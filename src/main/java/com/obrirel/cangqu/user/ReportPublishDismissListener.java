/*
 * After a successful publication report, finishes the screen by casting the ReportController's
 * context to Activity.
 */
package com.obrirel.cangqu.user;

import android.app.Activity;

import com.obrirel.cangqu.widget.CompleteListener;

class ReportPublishDismissListener implements CompleteListener {

    final ReportPublishCallback parent;

    ReportPublishDismissListener(ReportPublishCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        ((Activity) parent.controller.context).finish();
    }
}
