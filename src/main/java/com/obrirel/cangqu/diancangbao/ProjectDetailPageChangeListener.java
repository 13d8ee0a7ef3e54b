/*
 * Keeps the tab indicator of ProjectDetailInfoActivity in step with its ViewPager. While a page is
 * being dragged, the indicator cursor follows the pixel offset. When a page is selected, the
 * matching tab text is marked as selected.
 */
package com.obrirel.cangqu.diancangbao;

import android.support.v4.view.ViewPager;

import com.obrirel.cangqu.R;

/**
 * 投资项目详情页面当前页面发生变化时的回调
 */
public class ProjectDetailPageChangeListener implements ViewPager.OnPageChangeListener {

    private int pageStride;
    final ProjectDetailInfoActivity activity;

    public ProjectDetailPageChangeListener(ProjectDetailInfoActivity activity) {
        this.activity = activity;
        pageStride = activity.tabIndexB * 2 + activity.tabIndexA;
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // A zero offset means the pager rests exactly on a page, so there is nothing to move.
        if (positionOffsetPixels != 0) {
            activity.tabIndicator.moveCursor(positionOffsetPixels, position);
        }
    }

    @Override
    public void onPageSelected(int position) {
        int pos = position + 1;
        // Only positions 0 to 3 have tabs; any other position leaves the current selection as it
        // was.
        switch (position) {
            case 0:
                activity.tabIndicator.setSelectTag(R.id.treasure_tab_text_one);
                break;
            case 1:
                activity.tabIndicator.setSelectTag(R.id.treasure_tab_text_two);
                break;
            case 2:
                activity.tabIndicator.setSelectTag(R.id.treasure_tab_text_three);
                break;
            case 3:
                activity.tabIndicator.setSelectTag(R.id.treasure_tab_text_four);
                break;
            default:
                break;
        }
    }
}
