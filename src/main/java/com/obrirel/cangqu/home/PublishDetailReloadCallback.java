/*
 * Retrofit callback for reloading a publish's detail. Whatever the outcome, it first sends empty
 * message 0 to mainHandler. A valid response replaces the activity's publish with the returned
 * detail, and reloadAll is called when that detail is non-null.
 */
package com.obrirel.cangqu.home;

import com.obrirel.cangqu.protocol.mode.PublishDetailResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class PublishDetailReloadCallback implements Callback<PublishDetailResp> {
    final PublishEntityDetailActivity activity;

    PublishDetailReloadCallback(PublishEntityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(PublishDetailResp publishDetailResp, Response response) {
        handleResponse(publishDetailResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        activity.mainHandler.sendEmptyMessage(0);
    }

    public void handleResponse(PublishDetailResp publishDetailResp, Response response) {
        // Sent ahead of any checks, so failure, null and invalid responses all produce the
        // message.
        activity.mainHandler.sendEmptyMessage(0);
        if(publishDetailResp != null && publishDetailResp.isValid()) {
            activity.publish = publishDetailResp.getPublishDetail();
            // A null detail is stored anyway, but no reload follows.
            if(activity.publish != null) {
                activity.reloadAll();
            }
        }
    }
}
