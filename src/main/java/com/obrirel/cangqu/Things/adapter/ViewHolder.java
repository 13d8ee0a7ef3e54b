/*
 * Caches a row's three child views and is stored as the row's tag by both adapters.
 */
package com.obrirel.cangqu.Things.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class ViewHolder {
    public SimpleDraweeView thumbnail;
    public ImageView checkIcon;
    public TextView title;
}
