/*
 * Opens SubjectActivity for one camp activity, passing the activity's link URL as the adUrl extra
 * and an empty page title. The screen is started from the adapter's context, so that context must
 * be able to start activities.
 */
package com.obrirel.cangqu.discovery.adapter;

import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.home.SubjectActivity;
import com.obrirel.cangqu.protocol.mode.vo.CqCampActivityVO;

class CampActivityClickListener implements View.OnClickListener {
    final CampActivityAdapter adapter;
    final CqCampActivityVO activity;

    CampActivityClickListener(CampActivityAdapter adapter, CqCampActivityVO activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, SubjectActivity.class);
        intent.putExtra("adUrl", activity.getLinkUrl());
        intent.putExtra("webViewPageTitleString", "");
        adapter.context.startActivity(intent);
    }

}
