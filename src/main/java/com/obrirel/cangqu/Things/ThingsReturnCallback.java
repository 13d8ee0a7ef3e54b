/*
 * Handles the server's reply to the interest update sent from ThingsActivity in its default mode.
 * It goes to the main screen when resultCode is 0.
 */
package com.obrirel.cangqu.Things;

import android.util.Log;

import com.obrirel.cangqu.protocol.mode.vo.CommonResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ThingsReturnCallback implements Callback {

	final ThingsActivity activity;
	
	ThingsReturnCallback(ThingsActivity activity) {
		this.activity = activity;
	}
	
	public void handleResult(CommonResp resp, Response response) {
		// Any nonzero code, like a network failure, leaves the user on the selection screen.
		if (resp.resultCode == 0) {
			try{
				activity.returnToMain();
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
		handleResult((CommonResp) result, response);
	}

}
