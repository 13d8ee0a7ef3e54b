/*
 * Click listener that finishes the followed-user list activity without setting a result.
 */
package com.obrirel.cangqu.home;

import android.view.View;

class DynamicFollowUserCloseListener implements View.OnClickListener {

    final DynamicFollowUserActivity activity;

    DynamicFollowUserCloseListener(DynamicFollowUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
