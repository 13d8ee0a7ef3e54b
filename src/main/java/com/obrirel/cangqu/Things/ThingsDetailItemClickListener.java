/*
 * Opens the detail screen for a tapped grid cell, taking the row from the activity's shared
 * publishes list.
 */
package com.obrirel.cangqu.Things;

import android.view.View;
import android.widget.AdapterView;

import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;

class ThingsDetailItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final ThingsDetailActivity activity;

    ThingsDetailItemClickListener(ThingsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position outside the current list is ignored. This keeps a tap from failing while the
        // list is being replaced by a refresh.
        if (position >=0 && position < activity.publishes.size()) {
            CqPublishVOV2 item = activity.publishes.get(position);
            activity.openPublishDetail(item);
        }
    }
}
