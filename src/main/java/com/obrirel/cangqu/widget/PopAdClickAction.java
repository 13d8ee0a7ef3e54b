/*
 * Action given to the pop-up ad dialog as its RetryListener. When invoked, it opens
 * SubjectActivity and passes the ad's link URL and an empty page title as extras.
 */
package com.obrirel.cangqu.widget;

import android.content.Context;
import android.content.Intent;

import com.obrirel.cangqu.home.SubjectActivity;
import com.obrirel.cangqu.protocol.mode.vo.PopVO;

final class PopAdClickAction implements RetryListener {
    final Context context;
    final PopVO popInfo;

    PopAdClickAction(Context context, PopVO popInfo) {
        this.context = context;
        this.popInfo = popInfo;
    }

    @Override
    public void onRetry() {
        // The activity is started from the context that was stored when the ad was shown.
        Intent intent = new Intent(context, SubjectActivity.class);
        intent.putExtra("adUrl", popInfo.getLinkUrl());
        intent.putExtra("webViewPageTitleString", "");
        context.startActivity(intent);
    }
}
