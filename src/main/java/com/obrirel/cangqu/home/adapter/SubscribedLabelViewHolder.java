/*
 * Holds the cover, name and count views of a subscribed label row; unlike LabelViewHolder, it has
 * no subscribe button.
 */
package com.obrirel.cangqu.home.adapter;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class SubscribedLabelViewHolder {

    final LabelListAdapter adapter;

    SubscribedLabelViewHolder(LabelListAdapter adapter){
        this.adapter = adapter;
    }
    SimpleDraweeView coverView;
    TextView nameView;
    TextView countView;
}
