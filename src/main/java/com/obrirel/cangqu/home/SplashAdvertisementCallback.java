/*
 * Retrofit callback for the splash advertisement query. When the response holds valid data, it
 * stores the advertisement in the user session as the banner and starts downloading the
 * advertisement's image.
 */
package com.obrirel.cangqu.home;

import com.obrirel.cangqu.protocol.mode.AdvertisementResp;
import com.obrirel.cangqu.session.UserSession;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class SplashAdvertisementCallback implements Callback<AdvertisementResp> {
    final SplashActivity activity;

    SplashAdvertisementCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(AdvertisementResp advertisementResp, Response response) {
        handleResponse(advertisementResp, response);
    }

    /**
     * A failed query is ignored, so no banner is stored and nothing is downloaded.
     */
    @Override
    public void failure(RetrofitError error) {

    }

    public void handleResponse(AdvertisementResp advertisementResp, Response response) {
        if(advertisementResp != null && advertisementResp.isValidData()) {
            // The session is updated before the download starts, so the banner is set even if the
            // image download fails.
            UserSession.getInstance().setBanner(advertisementResp.getAdvertisementVO());
            activity.downloadAdvertisement(advertisementResp.getAdvertisementVO().getImageUrl());
        }
    }
}
