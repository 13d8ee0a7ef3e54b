/*
 * Handles the reply to the things request for ThingsFieldActivity. It always stops the spinner,
 * and only on resultCode 0 does it fill the grid.
 */
package com.obrirel.cangqu.Things;

import android.util.Log;

import com.obrirel.cangqu.protocol.mode.vo.ThingsResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ThingsFieldCallback implements Callback {

	final ThingsFieldActivity activity;
	
	ThingsFieldCallback(ThingsFieldActivity activity) {
		this.activity = activity;
	}
	
	public void handleThings(ThingsResp resp, Response response) {
		// The spinner is stopped before checking the result, so a rejected reply does not leave it
		// spinning.
		activity.refreshLayout.setRefreshing(false);
		if (resp != null && resp.resultCode == 0) {
			try{
				// An exception while building the grid is caught and logged, using its message as
				// both the tag and the text. When that happens the grid keeps its old content.
				activity.showThings(resp.resultMap.things);
				activity.adapter.notifyDataSetChanged();
			}catch(Exception e){
					Log.i(e.getMessage(), e.getMessage());		
			}
		}
	}

	@Override
	public void failure(RetrofitError retrofitError) {
		activity.refreshLayout.setRefreshing(false);
	}

	@Override
	public void success(Object result, Response response) {
		handleThings((ThingsResp) result, response);
	}
}
