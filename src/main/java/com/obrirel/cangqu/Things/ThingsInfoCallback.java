/*
 * Handles the reply to the things request for ThingsActivity, filling the selection grid on
 * resultCode 0. Failures and rejected replies leave the grid empty.
 */
package com.obrirel.cangqu.Things;

import android.util.Log;

import com.obrirel.cangqu.protocol.mode.vo.ThingsResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ThingsInfoCallback implements Callback {

	final ThingsActivity activity;
	
	ThingsInfoCallback(ThingsActivity activity) {
		this.activity = activity;
	}
	
	public void handleThings(ThingsResp resp, Response response) {
		if (resp != null && resp.resultCode == 0) {
			try{
				activity.showThings(resp.resultMap.things);
				// This uses the adapter that showThings has just created, so the order of these
				// two lines matters.
				activity.adapter.notifyDataSetChanged();
			}catch(Exception e){
				Log.i(e.getMessage(), e.getMessage());
			}
		}
	}
	
	@Override
	public void failure(RetrofitError error) {

	}

	@Override
	public void success(Object result, Response response) {
		handleThings((ThingsResp) result, response);
	}

}
