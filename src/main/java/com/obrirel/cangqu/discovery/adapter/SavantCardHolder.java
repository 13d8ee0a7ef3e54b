/*
 * Plain holder for one card's container, portrait and name views, stored as the row's tag.
 */
package com.obrirel.cangqu.discovery.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class SavantCardHolder {
    public RelativeLayout container;
    public SimpleDraweeView portrait;
    public TextView nameView;
}
