/*
 * Keeps HomeFragment's tab indicator and current-tab index in step with the ViewPager. While a
 * page is being dragged, it moves the indicator cursor by the scroll offset. When a page is
 * selected, it records the index, highlights that tab's label and asks that tab's fragment to
 * refresh if it is empty. For pages 0 to 3 it then posts a per-page runnable 500 ms later.
 */
package com.obrirel.cangqu.home;

import android.os.Handler;
import android.support.v4.view.ViewPager;

import com.obrirel.cangqu.R;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final HomeFragment owner;

    PageChangeListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // An offset of zero means the pager is resting on a page, so the cursor is not moved.
        if (positionOffsetPixels != 0) {
            owner.tabIndicator.moveCursor(positionOffsetPixels, position);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Stored before the switch, so owner.currentTab holds the raw index even when the default
        // branch runs.
        owner.currentTab = position;
        switch (position) {
            case 0:
                owner.tabIndicator.setSelectTag(R.id.sub_tab_text_one);
                owner.tabFragment1.refreshIfEmpty();
                // new Handler() binds to the calling thread's looper, which for pager callbacks is
                // the UI thread.
                new Handler().postDelayed(new HolderRevealRunnable(this), 500);
                break;
            case 1:
                owner.tabIndicator.setSelectTag(R.id.sub_tab_text_two);
                owner.tabFragment2.refreshIfEmpty();
                new Handler().postDelayed(new HolderRevealTask(this), 500);
                break;
            case 2:
                owner.tabIndicator.setSelectTag(R.id.sub_tab_text_three);
                owner.tabFragment3.refreshIfEmpty();
                new Handler().postDelayed(new HolderRevealAction(this), 500);
                break;
            case 3:
                owner.tabIndicator.setSelectTag(R.id.sub_tab_text_four);
                owner.tabFragment4.refreshIfEmpty();
                new Handler().postDelayed(new HolderRevealJob(this), 500);
                break;
            // Any index outside 0 to 3 falls back to the first tab's label and fragment, and no
            // delayed runnable is posted.
            default:
                owner.tabIndicator.setSelectTag(R.id.sub_tab_text_one);
                owner.tabFragment1.refreshIfEmpty();
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
