/*
 * Click handler that opens the album screen through the photo wall's openAlbum, using the activity
 * it was built with.
 */
package com.obrirel.imagepicker.ui;

import android.view.View;

class PhotoWallAlbumClickListener implements View.OnClickListener {
    final PhotoWallActivity activity;

    PhotoWallAlbumClickListener(PhotoWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openAlbum();
    }
}
