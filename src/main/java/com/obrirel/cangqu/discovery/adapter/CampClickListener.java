/*
 * Opens CampDetailActivity for the camp captured at bind time, passing its id as text under
 * "CAMPID". The cast below requires the adapter's context to be an Activity.
 */
package com.obrirel.cangqu.discovery.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.discovery.CampDetailActivity;
import com.obrirel.cangqu.protocol.mode.vo.CqCampVO;

class CampClickListener implements View.OnClickListener {
    final CampAdapter adapter;
    final CqCampVO camp;

    CampClickListener(CampAdapter adapter, CqCampVO camp) {
        this.adapter = adapter;
        this.camp = camp;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, CampDetailActivity.class);
        intent.putExtra("CAMPID", ""+ camp.getCampId());
        ((Activity) adapter.context).startActivity(intent);
    }
}
