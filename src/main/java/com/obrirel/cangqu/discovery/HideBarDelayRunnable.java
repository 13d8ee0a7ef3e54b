/*
 * Posted by ShowBarRunnable to end the error bar: it hides errorText and clears suppressError on
 * that runnable's activity.
 */
package com.obrirel.cangqu.discovery;

import android.view.View;

class HideBarDelayRunnable implements Runnable {
    final ShowBarRunnable showTask;

    HideBarDelayRunnable(ShowBarRunnable showTask) {
        this.showTask = showTask;
    }

    @Override
    public void run() {
        showTask.activity.errorText.setVisibility(View.GONE);
        showTask.activity.suppressError = false;
    }
}
