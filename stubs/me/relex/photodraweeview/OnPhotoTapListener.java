package me.relex.photodraweeview;

import android.view.View;

/**
 * Stand-in for the PhotoDraweeView library's (me.relex.photodraweeview) photo tap listener. Set
 * with PhotoDraweeView.setOnPhotoTapListener.
 */
public interface OnPhotoTapListener {

    /**
     * A tap on the photo; x and y are the tap's place within the photo, from 0 to 1.
     */
    void onPhotoTap(View view, float x, float y);
}
