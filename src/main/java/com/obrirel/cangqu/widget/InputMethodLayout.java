package com.obrirel.cangqu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root layout of an input screen. It is a plain RelativeLayout that the window resizes when the
 * soft keyboard opens or closes, so its children stay above the keyboard.
 */
public class InputMethodLayout extends RelativeLayout {

    public InputMethodLayout(Context context) {
        super(context);
    }

    public InputMethodLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputMethodLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
