/*
 * Holds the cover, name, count and subscribe button views of an unsubscribed label row, so getView
 * can rebind them without looking them up again.
 */
package com.obrirel.cangqu.home.adapter;

import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class LabelViewHolder {
    final LabelListAdapter adapter;

    LabelViewHolder(LabelListAdapter adapter){
        this.adapter = adapter;
    }

    SimpleDraweeView coverView;
    TextView nameView;
    TextView countView;
    Button subscribeButton;
}
