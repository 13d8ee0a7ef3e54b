/*
 * Caches the image and title views of one interview row, so they are looked up only when the row
 * is inflated.
 */
package com.obrirel.cangqu.discovery.adapter;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class CampInterviewHolder {
    final CampInterviewAdapter adapter;
    SimpleDraweeView image;
    TextView title;

    CampInterviewHolder(CampInterviewAdapter adapter) {
        this.adapter = adapter;
    }
}
