/*
 * Closes the reporting screen after a successful user report. The controller's context is cast to
 * Activity, so it must be one.
 */
package com.obrirel.cangqu.user;

import android.app.Activity;

import com.obrirel.cangqu.widget.CompleteListener;

class ReportUserDismissListener implements CompleteListener {

    final ReportUserCallback parent;

    ReportUserDismissListener(ReportUserCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        ((Activity) parent.controller.context).finish();
    }
}
