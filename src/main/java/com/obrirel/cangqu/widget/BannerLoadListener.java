package com.obrirel.cangqu.widget;

/**
 * Listener for banner load status.
 *
 * @see com.obrirel.cangqu.widget.BannerAdCallback
 */
public interface BannerLoadListener {

    /**
     * When load finished.
     */
    public void onLoadFinished();
}
