/*
 * A ViewPager whose swipe paging stays off until setScrollable(true) is called, since the
 * scrollable flag starts false. While it is off, both touch entry points return false without
 * reaching ViewPager, so pages can still be changed from code but not by dragging.
 */
package com.obrirel.cangqu.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/*************************************************
 * 描述:可禁止滑动的viewpager
 ***********************************************/

public class UnScrollViewPager extends ViewPager {
	/**
	 * 是否允许滚动
	 */
	private boolean scrollable;

	public UnScrollViewPager(Context context) {
		super(context);
	}

	/**
	 * 
	 * -------------------------------------------------------
	 * 概要说明：构造函数
	 * @param context
	 * @param attrs
	 */
	public UnScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent arg0) {
		// The && short-circuits, so while disabled ViewPager never sees the gesture and never
		// intercepts touches meant for child views.
		return scrollable && super.onInterceptTouchEvent(arg0);
	}

	/**
	 * 
	 * -------------------------------------------------------
	 * 概要说明： 处理touch事件
	 * @see android.view.View#onTouchEvent(android.view.MotionEvent)
	 */
	@SuppressLint("ClickableViewAccessibility") 
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Returning false while disabled leaves the event unconsumed, so it goes back up to the
		// parent.
		return scrollable && super.onTouchEvent(ev);
	}

	/**
	 * 
	 * -------------------------------------------------------
	 * 概要说明：是否开启滚动
	 * @param scrollable
	 *            是或否
	 */
	public void setScrollable(boolean scrollable) {
		// Takes effect from the next touch event that reaches this pager.
		this.scrollable = scrollable;
	}

}
