/*
 * Backs a fragment pager with a list of fragments supplied by the caller. The page count is the
 * list size, and each position returns the fragment at the same index.
 */
package com.obrirel.cangqu.diancangbao.a;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class InvestmentFragmentAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;

    public InvestmentFragmentAdapter(FragmentManager fm,
                                     ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Throws for a position outside the list. The pager only asks for positions below
        // getCount.
        return fragments.get(position);
    }
}
