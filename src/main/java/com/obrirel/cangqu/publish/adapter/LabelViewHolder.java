/*
 * Caches a label row's text and check-icon views so LabelAdapter can rebind a recycled row without
 * looking them up again.
 */
package com.obrirel.cangqu.publish.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class LabelViewHolder {
    public TextView labelText;
    public ImageView checkIcon;

    final LabelAdapter adapter;

    public LabelViewHolder(LabelAdapter adapter) {
        this.adapter = adapter;
    }
}
