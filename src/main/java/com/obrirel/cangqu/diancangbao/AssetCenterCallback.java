/*
 * Handles the reply to MyAssetCenterActivity's asset-center request. The refresh spinner always
 * stops first. When the reply carries asset or card data, that data is copied into the activity's
 * fields. On a transport failure the activity falls back to its user-based display.
 */
package com.obrirel.cangqu.diancangbao;

import com.obrirel.cangqu.protocol.mode.AssetCenterResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class AssetCenterCallback implements Callback {

    final MyAssetCenterActivity activity;

    AssetCenterCallback(MyAssetCenterActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(AssetCenterResp resp, Response response) {
        activity.refreshLayout.setRefreshing(false);
        if (resp != null) {
            if (resp.assetHasValidData()) {
                // The activity's field is assigned before showAssetFromVo and saveUserAsset run,
                // because both run afterwards and this assignment is where the new value comes
                // from.
                activity.assetVo = resp.getAssetVO();
                activity.showAssetFromVo();
                activity.saveUserAsset();
            }
            // This check is separate from the asset check, so a reply can update the card without
            // the asset, or the asset without the card.
            if (resp.cardHasValidData()) {
                activity.cardVo = resp.getCardVO();
            }
        }
    }

    @Override
    public void success(Object obj, Response response) {
        handleResponse((AssetCenterResp) obj, response);
    }

    @Override
    public void failure(RetrofitError error) {
        activity.refreshLayout.setRefreshing(false);
        activity.showAssetFromUser();
    }
}
