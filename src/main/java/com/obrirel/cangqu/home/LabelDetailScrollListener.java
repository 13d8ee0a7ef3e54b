/*
 * Turns reaching the bottom of the given scroll view into a performSearch call on the label detail
 * publish activity.
 */
package com.obrirel.cangqu.home;

import android.widget.ScrollView;

import com.obrirel.cangqu.scroll.BottomTouchListener;

class LabelDetailScrollListener extends BottomTouchListener {
    final LabelDetailPublishActivity activity;

    LabelDetailScrollListener(LabelDetailPublishActivity activity, ScrollView scrollView) {
        super(scrollView);
        this.activity = activity;
    }

    @Override // com.obrirel.cangqu.scroll.BottomTouchListener
    public void onBottomReached() {
        this.activity.performSearch();
    }
}
