/*
 * Clickable text span holding an optional LinkClickListener; when drawn it uses the paint's link
 * colour with no underline.
 */
package com.obrirel.cangqu.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class LinkSpan extends ClickableSpan {

    LinkClickListener   listener;

    @Override
    public void onClick(View widget) {
        if (this.listener != null) {

        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }

}
