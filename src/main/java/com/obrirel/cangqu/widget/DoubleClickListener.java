/*
 * Detects double clicks from the two latest click times, which it stores on the shared TitleBar
 * rather than in itself.
 */
package com.obrirel.cangqu.widget;

import android.view.View;

/**
 * Fires the callback when two clicks come within 500 ms.
 */
class DoubleClickListener implements View.OnClickListener {

    final TitleBar                titleBar;
    final DoubleClickCallback     callback;

    DoubleClickListener(TitleBar titleBar, DoubleClickCallback callback) {
        this.titleBar = titleBar;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        this.titleBar.lastClickTime = this.titleBar.previousClickTime;
        this.titleBar.previousClickTime = System.currentTimeMillis();

        // Clicks at 1000 and 1300 ms give 300, under 500, so the callback fires.
        final long elapsed = this.titleBar.previousClickTime - this.titleBar.lastClickTime;

        if (elapsed < 500) {
            this.callback.onDoubleClick();
        }
    }

}
