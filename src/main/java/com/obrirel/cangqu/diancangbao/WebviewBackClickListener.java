/*
 * Back button handler for WebviewActivity. It closes the page and, if registration finished there,
 * also closes the static CompleteUserInfoActivity instance when one is set.
 */
package com.obrirel.cangqu.diancangbao;

import android.view.View;

class WebviewBackClickListener implements View.OnClickListener {
    final WebviewActivity activity;

    WebviewBackClickListener(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.registerDone && CompleteUserInfoActivity.activity != null) {
            CompleteUserInfoActivity.activity.finish();
        }
        this.activity.finish();
    }
}
