/*
 * Gesture listener that reports a scroll as handled only when its vertical distance exceeds the
 * horizontal one; equal or mostly sideways movement returns false.
 */
package com.obrirel.cangqu.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A vertical scroll listener for MyScrollView.
 */
class VerticalScrollListener extends GestureDetector.SimpleOnGestureListener {

    final MyScrollView  scrollView;

    VerticalScrollListener(MyScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return Math.abs(distanceY) > Math.abs(distanceX);
    }

}
