/*
 * Keeps the pager's page indicator text in step with the selected page; scroll callbacks are
 * ignored.
 */
package com.obrirel.cangqu.widget;

import android.support.v4.view.ViewPager;

import com.obrirel.cangqu.R;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final ImagePagerActivity activity;

    PageChangeListener(ImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // Position is zero-based, so the third of five pages formats viewpage_indicator with 3 and
        // 5.
        CharSequence text = this.activity.getString(R.string.viewpage_indicator, arg0 + 1,
                this.activity.pager.getAdapter().getCount());
        this.activity.indicator.setText(text);
    }
}
