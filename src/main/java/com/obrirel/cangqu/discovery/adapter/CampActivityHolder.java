/*
 * Holds the image, title, badge and time views of one camp-activity row; they are found once at
 * inflation and reused through the view's tag.
 */
package com.obrirel.cangqu.discovery.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class CampActivityHolder {
    final CampActivityAdapter adapter;
    SimpleDraweeView image;
    TextView title;
    ImageView badge;
    TextView time;

    CampActivityHolder(CampActivityAdapter adapter) {
        this.adapter = adapter;
    }
}
