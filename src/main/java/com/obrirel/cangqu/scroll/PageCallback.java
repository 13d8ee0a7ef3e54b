package com.obrirel.cangqu.scroll;

public interface PageCallback {

	/**
	 * current page
	 *
	 * @param curPage
	 */
	public void onPage(int curPage);

}
