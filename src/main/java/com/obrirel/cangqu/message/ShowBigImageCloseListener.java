/*
 * Holds the viewer activity given at construction and finishes it on any click, whichever view was
 * clicked.
 */
package com.obrirel.cangqu.message;

import android.view.View;

/**
 * Tapping the big image closes the viewer.
 */
class ShowBigImageCloseListener implements View.OnClickListener {
    final ShowBigImage activity;

    ShowBigImageCloseListener(ShowBigImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
