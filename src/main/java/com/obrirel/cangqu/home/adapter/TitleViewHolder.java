/*
 * Holds the heading text view; LabelDetailClickListener ignores clicks on rows tagged with this
 * type.
 */
package com.obrirel.cangqu.home.adapter;

import android.widget.TextView;

class TitleViewHolder {
    final LabelListAdapter adapter;

    TitleViewHolder(LabelListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView titleView;
}
