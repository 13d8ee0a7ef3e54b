/*
 * RecyclerView scroll listener that asks for further pages near the end of the list and reports
 * large vertical moves. Each onScrolled takes the item count from the constructor's layout manager
 * and the attached child count. It also finds a first visible position by checking the view's
 * layout manager type. When few enough items remain, currentPage goes up and onLoadPage is called,
 * and the loading flag blocks further requests until resetLoading.
 */
package com.obrirel.cangqu.scroll;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.obrirel.cangqu.layout.ObservableGridLayoutManager;
import com.obrirel.cangqu.layout.ObservableLinearLayoutManager;
import com.obrirel.cangqu.utils.Utils;

public abstract class RecyclerLoadMoreListener extends RecyclerView.OnScrollListener {

	public static String TAG = RecyclerLoadMoreListener.class.getSimpleName();

	private int previousTotal = 0;
	private boolean loading = false; // True if we are still waiting for the last set of data to load.
	private int visibleThreshold = 1; // The minimum amount of items to have below your current scroll position before loading more.
	int firstVisiblePosition, visibleItemCount, totalItemCount;

	/**
	 * Starts at 1, so the first request made here asks for page 2. It is only ever incremented.
	 */
	private int currentPage = 1;

	private RecyclerView.LayoutManager layoutManager;

	public RecyclerLoadMoreListener(RecyclerView.LayoutManager layoutManager) {
		this.layoutManager = layoutManager;
	}

	public abstract void onLoadPage(int currentPage);

	public abstract void onScrollUp();

	public abstract void onScrollDown();

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);

		RecyclerView.LayoutManager vlm = recyclerView.getLayoutManager();

		// Counts only the child views currently attached, and that count stands for the visible
		// items.
		visibleItemCount = recyclerView.getChildCount();
		totalItemCount = layoutManager.getItemCount();

		if (vlm instanceof LinearLayoutManager) {
			firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
		} else if (vlm instanceof GridLayoutManager) {
			firstVisiblePosition = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
		} else if (vlm instanceof StaggeredGridLayoutManager) {
			StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) vlm;
			if (lastPositions == null) {
				lastPositions = new int[layoutManager.getSpanCount()];
			}
			layoutManager.findLastVisibleItemPositions(lastPositions);
			int lastVisiblePosition = lastPositions[0];
			for (int position : lastPositions) {
				lastVisiblePosition = Math.max(lastVisiblePosition, position);
			}
			// Staggered grids have no single first position, so it is estimated from the largest
			// last-visible position across spans; last positions 17 and 19 with 6 children give
			// 14.
			firstVisiblePosition = lastVisiblePosition - visibleItemCount + 1;
		} else if (vlm instanceof ObservableGridLayoutManager) {
			firstVisiblePosition = ((ObservableGridLayoutManager) layoutManager).findFirstVisibleItemPosition();
		} else if (vlm instanceof ObservableLinearLayoutManager) {
			firstVisiblePosition = ((ObservableLinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
		}

		// Direction callbacks fire only for moves over 30 dp in one event: positive dy calls
		// onScrollUp, negative dy calls onScrollDown, and smaller moves call neither.
		int rule = (int) Utils.convertDpToPixel(30.0f);
		if (dy > rule) {
			onScrollUp();
		} else if (dy < -rule) {
			onScrollDown();
		}

		// Example: 20 items, 6 visible and first visible 13 give 14 <= 14, so a page is requested;
		// first visible 12 gives 14 > 13 and nothing happens.
		if (!loading && (totalItemCount - visibleItemCount) <= (firstVisiblePosition + visibleThreshold)) {
			++currentPage;
			onLoadPage(currentPage);
			loading = true;
		}
	}

	public void resetLoading() {
		loading = false;
	}

	public boolean isLoading() {
		return loading;
	}

	/**
	 * Sized to the span count on the first staggered scroll and reused afterwards.
	 */
	private int[] lastPositions;
}
