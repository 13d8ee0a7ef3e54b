/*
 * Caches the views of one activity-label row, so ActivityLabelAdapter looks them up once per
 * inflated view instead of on every bind.
 */
package com.obrirel.cangqu.discovery.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class ActivityLabelHolder {
    final ActivityLabelAdapter adapter;
    SimpleDraweeView image;
    TextView title;
    ImageView badge;
    TextView subtitle;
    ActivityLabelHolder(ActivityLabelAdapter adapter) {
        this.adapter = adapter;
    }
}
