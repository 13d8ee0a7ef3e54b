/*
 * Fills the recommended labels of RecommendLabelsActivity. A response with content clears both the
 * backing list and the adapter, adds the returned labels and notifies the adapter.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.SubscribedLabelsNewResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class SubscribedLabelsCallback implements Callback {
	final RecommendLabelsActivity activity;

	SubscribedLabelsCallback(RecommendLabelsActivity activity) {
		this.activity = activity;
	}

	public void handleSubscribedLabels(SubscribedLabelsNewResp resp, Response response) {
		if (resp != null && resp.hasContent()) {
			activity.recommendLabels.clear();
			activity.recommendAdapter.clear();
			activity.recommendLabels.addAll(resp.getLabelList());
			activity.recommendAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void failure(RetrofitError retrofitError) {
	}

	@Override
	public void success(Object object, Response response) {
		SubscribedLabelsNewResp resp = (SubscribedLabelsNewResp) object;
		handleSubscribedLabels(resp, response);
	}
}
