/*
 * Tapping the photo closes the hosting activity; when the fragment is detached, getActivity
 * returns null and the exception is swallowed, so the tap does nothing.
 */
package com.obrirel.cangqu.widget;

import android.view.View;

import me.relex.photodraweeview.OnPhotoTapListener;

class PhotoTapListener implements OnPhotoTapListener {
    final PhotoViewFragment fragment;

    PhotoTapListener(PhotoViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        try {
            fragment.getActivity().finish();
        } catch (NullPointerException e) {
        }
    }
}
