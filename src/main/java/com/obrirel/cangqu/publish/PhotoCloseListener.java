package com.obrirel.cangqu.publish;

import android.view.View;

/**
 * Closes the camera screen when the view it is attached to is clicked.
 */
class PhotoCloseListener implements View.OnClickListener {
    final PhotoActivity activity;

    PhotoCloseListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
