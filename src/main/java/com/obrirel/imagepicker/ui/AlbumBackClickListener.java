/*
 * Click handler that forwards a tap to the album screen's goBack, using the activity it was built
 * with.
 */
package com.obrirel.imagepicker.ui;

import android.view.View;

class AlbumBackClickListener implements View.OnClickListener {
    final PhotoAlbumActivity activity;
    AlbumBackClickListener(PhotoAlbumActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
