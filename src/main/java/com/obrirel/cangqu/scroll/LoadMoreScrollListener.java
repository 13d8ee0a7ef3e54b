package com.obrirel.cangqu.scroll;

import android.widget.AbsListView;

/**
 * Calls onLoadMore once when the last item comes into view, then stays silent until resetLoading
 * re-arms it.
 */
public abstract class LoadMoreScrollListener implements AbsListView.OnScrollListener {

	private int visibleThreshold = 5;
	private int previousTotal = 0;
	private int currentPage = 0;
	private boolean loading = false;
	private int firstVisibleItem = 0, visibleItemCount = 0, totalItemCount = 0;

	public abstract void onLoadMore();

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public void resetLoading() {
		loading = false;
	}

	/**
	 * @param view              The view whose scroll state is being reported
	 * @param firstVisibleItem  the index of the first visible cell (ignore if {@code visibleItemCount == 0})
	 * @param visibleItemCount  the number of visible cells
	 * @param totalItemCount    the number of items in the list adaptor
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

		// An empty list never triggers a load, because totalItemCount must be above zero.
		if (!loading && firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 0) {
			loading = true;
			onLoadMore();
		}
	}
}
