/*
 * Copies each selected page of the guide pager into the activity: the index goes into currentPage,
 * and the circle indicator, when there is one, moves to that page. The two scroll callbacks do
 * nothing.
 */
package com.obrirel.cangqu.widget;

import android.support.v4.view.ViewPager;

/**
 * Keeps the guide's circle indicator and current page in step with the pager.
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final ViewpageActivity activity;

    GuidePageChangeListener(ViewpageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPage = position;
        if (activity.circleIndicator != null) {
            activity.circleIndicator.setCurrentPage(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
