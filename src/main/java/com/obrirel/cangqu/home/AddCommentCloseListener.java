/*
 * Click handler that closes the add-comment screen, returning the activity's current mode as the
 * result code together with its launch intent.
 */
package com.obrirel.cangqu.home;

import android.content.Intent;
import android.view.View;

class AddCommentCloseListener implements View.OnClickListener {

    final AddCommentActivity activity;

    AddCommentCloseListener(AddCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The finishing check keeps a repeated tap from setting the result and finishing a second
        // time.
        if (!activity.isFinishing()) {
            Intent intent = activity.getIntent();
            activity.setResult(activity.mode, intent);
            activity.finish();
        }
    }
}
