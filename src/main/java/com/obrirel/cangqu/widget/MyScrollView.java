package com.obrirel.cangqu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that takes a gesture from its children only when it moves more vertically than
 * horizontally, so sideways scrolling children (pagers, horizontal lists) keep their swipes.
 */
public class MyScrollView extends ScrollView {
    private final GestureDetector gestureDetector;

    public MyScrollView(Context context) {
        this(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new VerticalScrollListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The detector sees every event, so it knows the gesture's start when it judges a scroll.
        boolean vertical = gestureDetector.onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev) && vertical;
    }
}
