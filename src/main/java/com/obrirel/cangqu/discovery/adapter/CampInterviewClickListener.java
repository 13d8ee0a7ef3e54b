/*
 * Launches SubjectActivity for the interview it was built with, from the adapter's context. It
 * puts the interview's link URL under adUrl and an empty string under webViewPageTitleString.
 */
package com.obrirel.cangqu.discovery.adapter;

import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.home.SubjectActivity;
import com.obrirel.cangqu.protocol.mode.vo.CqCampInterviewVO;

class CampInterviewClickListener implements View.OnClickListener {
    final CampInterviewAdapter adapter;
    final CqCampInterviewVO interview;

    CampInterviewClickListener(CampInterviewAdapter adapter, CqCampInterviewVO interview) {
        this.adapter = adapter;
        this.interview = interview;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, SubjectActivity.class);
        intent.putExtra("adUrl", interview.getLinkUrl());
        intent.putExtra("webViewPageTitleString", "");
        adapter.context.startActivity(intent);
    }

}
