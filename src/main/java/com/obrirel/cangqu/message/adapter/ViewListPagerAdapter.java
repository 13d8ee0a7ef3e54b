/*
 * Shows a fixed list of prebuilt views as ViewPager pages, adding a page's view to the pager when
 * instantiated and removing it when destroyed. Each page's view is also its key object.
 */
package com.obrirel.cangqu.message.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {

	private List<View> pages;

	public ViewListPagerAdapter(List<View> pages) {
		this.pages = pages;
	}

	/**
	 * Removes by position from the held list, so the list must not change while the pager is
	 * showing it.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(pages.get(position));
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(pages.get(position));
		return pages.get(position);
	}

	// 判断是否由对象生成界面
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Works by identity because instantiateItem returns the page view itself as the key.
		return view == object;
	}

}
