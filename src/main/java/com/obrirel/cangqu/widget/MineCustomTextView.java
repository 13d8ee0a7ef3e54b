/*
 * Builds a settings-style row in code: a horizontal LinearLayout with an optional icon, a title
 * that fills the free width, and a grey info text at the right edge. The constructor adds the
 * three children, then reads android:src and android:text from the layout attributes to fill the
 * icon and title. After that, only the info text can change.
 */
package com.obrirel.cangqu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of the "mine" and profile screens: an optional icon and a title on the left and an info
 * text on the right. The title comes from the layout's android:text and the icon from
 * android:src; the info text is set with {@link #setRightInfoTV(String)}.
 */
public class MineCustomTextView extends LinearLayout {
    /**
     * Indices into the TypedArray follow this array's order: 0 is src and 1 is text.
     */
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    private final ImageView leftImage;
    private final TextView leftTV;
    private final TextView rightInfoTV;

    public MineCustomTextView(Context context) {
        this(context, null);
    }

    public MineCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);

        float density = context.getResources().getDisplayMetrics().density;
        int gap = (int) (10 * density);
        // The 15dp default applies only when the layout set neither side, e.g. 30px each at
        // density 2; top and bottom padding stay as given.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding((int) (15 * density), getPaddingTop(), (int) (15 * density), getPaddingBottom());
        }
        setMinimumHeight((int) (48 * density));

        leftImage = new ImageView(context);
        LayoutParams imageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageParams.rightMargin = gap;
        addView(leftImage, imageParams);

        leftTV = new TextView(context);
        leftTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        leftTV.setTextColor(0xFF333333);
        leftTV.setSingleLine(true);
        // Zero width with weight 1 gives the title all the room the icon and info text leave,
        // which pushes the info text to the right edge.
        addView(leftTV, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        rightInfoTV = new TextView(context);
        rightInfoTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightInfoTV.setTextColor(0xFF999999);
        rightInfoTV.setSingleLine(true);
        LayoutParams infoParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        infoParams.leftMargin = gap;
        addView(rightInfoTV, infoParams);

        CharSequence title = null;
        Drawable icon = null;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, ATTRS);
            title = ta.getText(1);
            icon = ta.getDrawable(0);
            ta.recycle();
        }
        // Without attributes, title stays null and the row shows no title.
        leftTV.setText(title);
        if (icon != null) {
            leftImage.setImageDrawable(icon);
        } else {
            // GONE rather than INVISIBLE, so a row without an icon keeps no room for it or its
            // margin.
            leftImage.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the text on the right of the row.
     */
    public void setRightInfoTV(String text) {
        rightInfoTV.setText(text);
    }
}
