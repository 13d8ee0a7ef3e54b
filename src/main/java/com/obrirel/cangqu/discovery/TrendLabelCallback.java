/*
 * Loads the trend labels of RecommendLabelsActivity. Every outcome stops the refresh spinner and
 * dismisses the loading dialog. A valid response is turned into labels by
 * parseFromTrendLabelInfoResponse, and these replace tendencyLabels before bindTendencyLabels
 * runs.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.CqLabelVO;
import com.obrirel.cangqu.protocol.mode.TrendLabelInfoResp;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class TrendLabelCallback implements Callback {
	final RecommendLabelsActivity activity;

	TrendLabelCallback(RecommendLabelsActivity activity) {
		this.activity = activity;
	}

	public void handleTrendLabels(TrendLabelInfoResp response, Response response2) {
		activity.refreshLayout.setRefreshing(false);
		activity.loadingDialog.dismiss();
		if (response != null && response.isValid()) {
			List<CqLabelVO> list = response.parseFromTrendLabelInfoResponse();
			// Replacing rather than appending means each load shows only the latest trend labels.
			activity.tendencyLabels.clear();
			activity.tendencyLabels.addAll(list);
			activity.bindTendencyLabels();
		}
	}

	@Override
	public void failure(RetrofitError retrofitError) {
		activity.refreshLayout.setRefreshing(false);
		activity.loadingDialog.dismiss();
	}

	@Override
	public void success(Object object, Response response) {
		handleTrendLabels((TrendLabelInfoResp) object, response);
	}
}
