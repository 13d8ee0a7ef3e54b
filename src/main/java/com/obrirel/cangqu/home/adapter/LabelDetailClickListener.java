/*
 * Opens the label detail screen when a list row is clicked, passing the row's label as the
 * "labelDetail" extra.
 */
package com.obrirel.cangqu.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.home.HomeLabelDetailActivity;
import com.obrirel.cangqu.protocol.mode.CqLabelVO;

class LabelDetailClickListener implements View.OnClickListener {
    final LabelListAdapter adapter;

    final Object tag;
    final CqLabelVO label;

    Intent intent;

    LabelDetailClickListener(LabelListAdapter adapter, Object tag, CqLabelVO label) {
        this.adapter = adapter;
        this.tag = tag;
        this.label = label;

        intent = new Intent();
    }

    @Override
    public void onClick(View v) {
        // Title rows carry a TitleViewHolder tag, so clicks on the heading do nothing; a null tag
        // is skipped too.
        if (null != tag && !(tag instanceof TitleViewHolder)) {
            // The adapter's context is cast to Activity, so the adapter must be built with an
            // Activity context or this click throws ClassCastException.
            intent.setClass(this.adapter.context, HomeLabelDetailActivity.class);
            intent.putExtra("labelDetail", label);
            ((Activity) adapter.context).startActivity(intent);
        }

    }
}
