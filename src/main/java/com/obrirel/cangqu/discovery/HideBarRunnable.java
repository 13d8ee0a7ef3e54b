/*
 * Hides the comment screen's error bar at once, clearing suppressError and setting errorText to
 * GONE, without the delay ShowBarRunnable uses.
 */
package com.obrirel.cangqu.discovery;

import android.view.View;

class HideBarRunnable implements Runnable {
    final AppreciateCommentActivity activity;

    HideBarRunnable(AppreciateCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.suppressError = false;
        activity.errorText.setVisibility(View.GONE);
    }
}
