package com.obrirel.cangqu.widget;

import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.user.MainLoginActivity;

/**
 * Leaves the guide pages for the sign-in screen and closes the guide.
 */
class SkipClickListener implements View.OnClickListener {
    final ViewpageActivity activity;

    SkipClickListener(ViewpageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainLoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
