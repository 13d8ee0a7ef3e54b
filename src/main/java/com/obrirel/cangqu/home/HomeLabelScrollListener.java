/*
 * Turns the bottom-reached signal of the given scroll view into a refreshPublishes call on the
 * label detail activity, which decides what is loaded.
 */
package com.obrirel.cangqu.home;

import android.widget.ScrollView;

import com.obrirel.cangqu.scroll.BottomTouchListener;

class HomeLabelScrollListener extends BottomTouchListener {
    final HomeLabelDetailActivity activity;

    HomeLabelScrollListener(HomeLabelDetailActivity activity, ScrollView scrollView) {
        super(scrollView);
        this.activity = activity;
    }

    @Override // com.obrirel.cangqu.scroll.BottomTouchListener
    public void onBottomReached() {
        this.activity.refreshPublishes();
    }
}
