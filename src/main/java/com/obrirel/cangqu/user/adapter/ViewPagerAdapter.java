/*
 * Shows a fixed list of views as pager pages. Each page's key object is the view itself, so
 * isViewFromObject is an identity check.
 */
package com.obrirel.cangqu.user.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    /**
     * The pager assumes this list changes only together with a call to notifyDataSetChanged.
     */
    public List<View> pages;

    public ViewPagerAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pages.get(position));
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Adding at index 0 puts the page first among the container's children; the pager finds
        // pages through isViewFromObject, not through child order.
        container.addView(pages.get(position), 0);
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Restoring does nothing and saving returns null, so no page state is kept when the pager is
     * recreated.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
