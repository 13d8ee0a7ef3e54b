/*
 * Supplies HomeFragment's four tab fragments to a ViewPager, with a title for each page.
 */
package com.obrirel.cangqu.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class TabPagerAdapter extends FragmentPagerAdapter {

    final HomeFragment owner;

    TabPagerAdapter(HomeFragment owner, FragmentManager fm) {
        super(fm);
        this.owner = owner;
    }

    /**
     * Only position 0 gets "标签". Every other position, including 1 to 3, gets "用户".
     */
    public String getTabTitle(int position) {
        switch (position) {
            case 0:
                return "标签";
            default:
                return "用户";
        }
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when a fragment is first created, so this write
        // does not follow later page changes.
        owner.currentTab = position;
        switch (position) {
            case 1:
                return owner.tabFragment2;
            case 2:
                return owner.tabFragment3;
            case 3:
                return owner.tabFragment4;
            case 0:
            default:
                return owner.tabFragment1;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getTabTitle(position);
    }

}
