/*
 * Shows the comment screen's error bar and sets suppressError, then schedules a
 * HideBarDelayRunnable on uiHandler to undo both 3000 milliseconds later.
 */
package com.obrirel.cangqu.discovery;

import android.view.View;

class ShowBarRunnable implements Runnable {
    final AppreciateCommentActivity activity;

    ShowBarRunnable(AppreciateCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.suppressError = true;
        activity.errorText.setVisibility(View.VISIBLE);
        activity.uiHandler.postDelayed(new HideBarDelayRunnable(this), 3000);
    }
}
