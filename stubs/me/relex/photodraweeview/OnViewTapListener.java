package me.relex.photodraweeview;

import android.view.View;

/**
 * Stand-in for the PhotoDraweeView library's (me.relex.photodraweeview) view tap listener. Set
 * with PhotoDraweeView.setOnViewTapListener.
 */
public interface OnViewTapListener {

    /**
     * A tap anywhere on the view; x and y are in the view's pixels.
     */
    void onViewTap(View view, float x, float y);
}
