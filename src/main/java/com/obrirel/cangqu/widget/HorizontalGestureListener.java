/*
 * Turns gestures detected on a HorizontalListView into list actions. Down and fling are handed
 * back to the view, and scroll distance is added to its nextX offset before a relayout. Taps and
 * long presses are matched to the visible child under the finger. Hit tests compare the event's
 * raw screen coordinates with each child's on-screen bounds.
 */
package com.obrirel.cangqu.widget;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class HorizontalGestureListener extends GestureDetector.SimpleOnGestureListener {
	final HorizontalListView  listView;

	HorizontalGestureListener(HorizontalListView onListView) {
		this.listView = onListView;
	}

	/**
	 * The rectangle and the point are both in screen coordinates, so the test holds wherever the
	 * list sits in its window.
	 */
	private boolean isPointInView(MotionEvent ev, View view){
		Rect rect = new Rect();
		int[] loc = new int[2];
		view.getLocationOnScreen(loc);
		int left = loc[0];
		int right = left + view.getWidth();
		int top = loc[1];
		int bottom = top + view.getHeight();
		rect.set(left, top, right, bottom);
		return rect.contains((int)ev.getRawX(), (int)ev.getRawY());
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return listView.handleDown(e);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return listView.handleFling(e1, e2, velocityX, velocityY);
	}

    @Override
    public void onLongPress(MotionEvent e) {
        int count = listView.getChildCount();
        for (int i = 0; i < count; i++) {
            View item = listView.getChildAt(i);
            // Only the first child that contains the point is reported. Its adapter position is
            // leftViewIndex + 1 + i, so with leftViewIndex at -1 the first visible child is
            // position 0.
            if (!isPointInView(e, item)) continue;
            if (listView.onItemLongClickListener != null)
                listView.onItemLongClickListener.onItemLongClick(
                        listView, item,
                        i + 1 + listView.leftViewIndex,
                        listView.adapter.getItemId(i + 1 + listView.leftViewIndex
                        )
                );
            break;
        }
    }

    @Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// nextX is changed under the view's lock, and requestLayout then makes the view lay its
		// children out at the new offset.
		synchronized(listView){
			listView.nextX += (int)distanceX;
		}
		listView.requestLayout();

		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		int count = listView.getChildCount();
    	for (int i = 0; i < count; i++) {
    		View item = listView.getChildAt(i);
            if (!isPointInView(e, item)) continue;
    		if (listView.onItemClickListener != null)
                listView.onItemClickListener.onItemClick(
                        listView, item,
                        i + 1 + listView.leftViewIndex,
                        listView.adapter.getItemId(i + 1 + listView.leftViewIndex
                        )
                );
            if (listView.onItemSelectedListener != null)
                listView.onItemSelectedListener.onItemSelected(
                        listView,
                        item,
                        i + 1 + listView.leftViewIndex,
                        listView.adapter.getItemId(i + 1 + listView.leftViewIndex
                        )
                );
            break;
    	}

		// The tap is consumed even when no child was hit.
		return true;
	}
}
