/*
 * Handles the result of a banner-ad request. On either outcome the optional load listener is told
 * that loading finished. On success, a valid response's banner list is pushed into the layout and
 * the layout is refreshed. Retrofit's untyped success value is cast to CqBannerAdResp before
 * handling.
 */
package com.obrirel.cangqu.widget;

import com.obrirel.cangqu.protocol.mode.CqBannerAdResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Retrofit callback that fills the banner layout with loaded banner ads.
 */
class BannerAdCallback implements Callback {
    final ICQBannerLayout bannerLayout;
    final BannerLoadListener loadListener;

    BannerAdCallback(ICQBannerLayout layout, BannerLoadListener listener) {
        this.bannerLayout = layout;
        this.loadListener = listener;
    }

    public void handleResponse(CqBannerAdResp resp, Response response) {
        if (loadListener != null) {
            loadListener.onLoadFinished();
        }

        // An invalid response leaves the banners already shown unchanged.
        if (resp.isValid()){
            bannerLayout.setBannersData(resp.getBannerList());
            bannerLayout.refreshBanners();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        if (loadListener != null) {
            loadListener.onLoadFinished();
        }
    }

    @Override
    public void success(Object data, Response response) {
        handleResponse((CqBannerAdResp) data, response);
    }

}
