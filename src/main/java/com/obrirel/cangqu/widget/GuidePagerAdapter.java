/*
 * Creates one ImageView per entry in the activity's drawable array and adds it to the pager
 * container. The view itself is the key object the pager keeps for that page.
 */
package com.obrirel.cangqu.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Pager adapter for the guide pages: one full-size ImageView per drawable id in
 * {@link ViewpageActivity#guideDrawables}.
 */
class GuidePagerAdapter extends PagerAdapter {
    final ViewpageActivity activity;

    GuidePagerAdapter(ViewpageActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null array gives a pager with no pages.
        return activity.guideDrawables == null ? 0 : activity.guideDrawables.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView it added, so the key and the view are the same
        // object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(activity);
        // FIT_XY stretches the picture to fill the page, whatever its aspect ratio.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setImageResource(activity.guideDrawables[position]);
        container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // guideImage holds the page created last, which is not always the page being shown.
        activity.guideImage = image;
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // Drop the drawable so the large guide bitmaps can be freed.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        }
    }
}
