package com.obrirel.cangqu.widget;

import android.view.View;

/**
 * Closes the host activity on a photo tap.
 */
class PhotoTapListener implements me.relex.photodraweeview.f {
    final PhotoViewFragment fragment;

    PhotoTapListener(PhotoViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(View view, float x, float y) {
        try {
            // getActivity() is null once the fragment is detached; that case is swallowed.
            fragment.getActivity().finish();
        } catch (NullPointerException e) {
        }
    }
}
