/*
 * Tapping the photo view closes the hosting activity, as PhotoTapListener does; a detached
 * fragment's null activity throws, and that exception is swallowed.
 */
package com.obrirel.cangqu.widget;

import android.view.View;

import me.relex.photodraweeview.OnViewTapListener;

class ViewTapListener implements OnViewTapListener {
    final PhotoViewFragment fragment;

    ViewTapListener(PhotoViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        try {
            fragment.getActivity().finish();
        } catch (NullPointerException e) {
        }
    }
}
