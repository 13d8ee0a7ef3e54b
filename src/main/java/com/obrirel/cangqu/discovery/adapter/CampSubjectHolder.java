/*
 * Holds the avatar, title, badge and time views of one row, together with the AwardAdapter passed
 * in when the holder is created.
 */
package com.obrirel.cangqu.discovery.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class CampSubjectHolder {
    final AwardAdapter adapter;
    SimpleDraweeView avatar;
    TextView titleView;
    ImageView badgeView;
    TextView timeView;

    CampSubjectHolder(AwardAdapter adapter) {
        this.adapter = adapter;
    }
}
