/*
 * Holds package-private references to one row's cover image, text views, container layout and
 * divider; it has no behavior of its own.
 */
package com.obrirel.cangqu.user.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class ItemViewHolder {
    SimpleDraweeView coverImage;
    TextView titleText;
    TextView timeText;
    TextView subtitleText;
    RelativeLayout container;
    TextView countText;
    View divider;
}
