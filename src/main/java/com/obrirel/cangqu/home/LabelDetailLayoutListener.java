package com.obrirel.cangqu.home;

import android.view.ViewTreeObserver;

/**
 * On every layout pass, hands the current scroll offset to onScrollYChanged.
 */
class LabelDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LabelDetailPublishActivity activity;

    LabelDetailLayoutListener(LabelDetailPublishActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        this.activity.onScrollYChanged(this.activity.scrollView.getScrollY());
    }
}
