/*
 * Measures ListView scrolling in pixels by following the first visible child's edges between
 * onScroll calls. Starting a touch scroll records that child and resets the per-gesture distance.
 * The scrolling flag stays true through a fling until the idle state, so deltas keep adding until
 * then. Deltas are negative when content moves up.
 */
package com.obrirel.cangqu.scroll;

import android.view.View;
import android.widget.AbsListView;

public class ScrollDistanceTracker implements AbsListView.OnScrollListener {
	private int firstTop = 0, firstBottom = 0, lastFirstVisible = 0, lastItemHeight = 0;
	private int totalScrollDistance = 0;
	private int scrollDistance = 0;
	private boolean scrolling = false;

	private ScrollDistanceCallback listener;

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (view.getCount() == 0) {
			return;
		}

		switch (scrollState) {
			case SCROLL_STATE_IDLE: // The view is not scrolling.
				scrolling = false;
				break;
			case SCROLL_STATE_TOUCH_SCROLL:
				// The user is scrolling using touch, and their finger is still on the screen
				View firstItem = view.getChildAt(0);
				lastFirstVisible = view.getFirstVisiblePosition();
				firstTop = firstItem.getTop();
				firstBottom = firstItem.getBottom();
				lastItemHeight = firstItem.getHeight();
				scrolling = true;
				scrollDistance = 0;
				break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

		if (totalItemCount == 0 || !scrolling) {
			return;
		}

		View firstItem = view.getChildAt(0);
		final int top = firstItem.getTop();
		final int bottom = firstItem.getBottom();
		final int height = firstItem.getHeight();

		int delta;
		// When the first item leaves the top, the reference moves by its height to the next item's
		// edge: old top -30 with height 100 gives 70, and a new top of -10 gives delta -80.
		if (firstVisibleItem > lastFirstVisible) {
			firstTop += lastItemHeight;
			delta = top - firstTop;
		} else if (firstVisibleItem < lastFirstVisible) {
			firstBottom -= lastItemHeight;
			delta = bottom - firstBottom;
		} else {
			delta = bottom - firstBottom;
		}
		scrollDistance += delta;
		totalScrollDistance += delta;

		if (listener != null) {
			listener.onDistanceChanged(delta, scrollDistance);
		}

		firstTop = top;
		firstBottom = bottom;
		lastFirstVisible = firstVisibleItem;// remember to copy the current first visible to last first visible
		lastItemHeight = height;
	}
}
