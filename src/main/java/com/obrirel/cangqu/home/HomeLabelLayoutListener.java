package com.obrirel.cangqu.home;

import android.view.ViewTreeObserver;

/**
 * On every layout pass, hands the current scroll offset to onScrollYChanged.
 */
class HomeLabelLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final HomeLabelDetailActivity activity;

    HomeLabelLayoutListener(HomeLabelDetailActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        this.activity.onScrollYChanged(this.activity.scrollView.getScrollY());
    }
}
