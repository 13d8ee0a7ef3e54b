/*
 * Calls onBottomReached once when a ScrollView's first child has been scrolled to its end. It
 * checks on every view-tree scroll change and on each ACTION_MOVE touch. The reached flag latches
 * after the first hit, so later checks stay silent until reset() clears it. onTouch returns false,
 * so touches still reach the view.
 */
package com.obrirel.cangqu.scroll;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

public abstract class BottomTouchListener implements View.OnTouchListener {

	private ScrollView scrollView;
	private boolean reached = false;

	public BottomTouchListener(final ScrollView scrollView) {
		this.scrollView = scrollView;
		scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
			@Override
			public void onScrollChanged() {
				checkBottom(BottomTouchListener.this.scrollView);
			}
		});
	}

	private void checkBottom(View v) {
		if (scrollView.getChildCount() == 0) {
			return;
		}
		int scrollY = v.getScrollY();// For ScrollView
		int height = v.getHeight();// For ScrollView
		int scrollViewMeasuredHeight = scrollView.getChildAt(0).getMeasuredHeight();

		// Needs exact equality: with an 800 px view over a 2000 px child, only scrollY 1200
		// triggers the callback.
		if (!reached && (scrollY + height == scrollViewMeasuredHeight)) {
			reached = true;
			onBottomReached();
		}
	}

	public abstract void onBottomReached();

	public void reset() {
		reached = false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				checkBottom(v);

				break;
		}

		return false;
	}
}
