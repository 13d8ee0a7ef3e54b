package com.obrirel.cangqu.discovery.adapter;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * View cache for one camp row or cell, stored as the view's tag.
 */
class CampHolder {
    final CampAdapter adapter;
    public SimpleDraweeView image;
    public TextView name;

    CampHolder(CampAdapter adapter) {
        this.adapter = adapter;
    }
}
