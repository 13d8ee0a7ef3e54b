package me.relex.photodraweeview;

import android.view.View;

/**
 * Stand-in for the PhotoDraweeView library's (me.relex.photodraweeview) view tap listener, kept
 * under the short name the app's code uses. Set with PhotoDraweeView.setOnViewTapListener.
 */
public interface i {

    /**
     * A tap anywhere on the view; x and y are in the view's pixels.
     */
    void a(View view, float x, float y);
}
