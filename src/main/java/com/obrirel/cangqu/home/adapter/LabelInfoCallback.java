/*
 * Receives the reply to one BannerAdapter label request. It takes the first label of the first
 * returned publish and stores it in the adapter's labels map, keyed by that label's own id.
 */
package com.obrirel.cangqu.home.adapter;

import com.obrirel.cangqu.protocol.mode.CqLabelVO;
import com.obrirel.cangqu.protocol.mode.PubInfoInLabelResp;
import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class LabelInfoCallback implements Callback<PubInfoInLabelResp> {
    final BannerAdapter owner;

    LabelInfoCallback(BannerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void success(PubInfoInLabelResp pubInfoInLabelResp, Response response) {
        onLabelResponse(pubInfoInLabelResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
    }

    public void onLabelResponse(PubInfoInLabelResp pubInfoInLabelResp, Response response) {
        if (pubInfoInLabelResp.isValid()) {
            List<CqPublishVOV2> publishes = pubInfoInLabelResp.getPublishList();
            if (publishes != null && publishes.size() > 0) {
                // The map key is the label id found in the reply, not the id that was requested.
                CqLabelVO label = publishes.get(0).getCqLabelVOList().get(0);
                Integer labelId = label.getLabelId();
                // If the key is already present, the first label stored wins and later replies for
                // it are dropped.
                if (!owner.labels.containsKey(labelId)) {
                    owner.labels.put(labelId, label);
                }
            }
        }
    }
}
