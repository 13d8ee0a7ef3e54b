/*
 * Handles the server's reply to a selection update. It returns the ids and names sent with the
 * request to the calling screen only after the server accepts them.
 */
package com.obrirel.cangqu.Things;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ThingsSelectCallback implements Callback {

	final ThingsActivity activity;
	/**
	 * These are captured when the request is sent, so the result matches what was submitted, even
	 * if the grid selection changes later.
	 */
	final String thingIds, thingNames;
	
	ThingsSelectCallback(ThingsActivity activity, String ids, String names) {
		this.activity = activity;
		thingIds = ids;
		thingNames = names;
	}
	
	public void handleResult(CommonResp resp, Response response) {
		// Only a resultCode of 0 closes the screen. Any other code, like a network failure, keeps
		// the screen open with no result set.
		if (resp.resultCode == 0) {
			try{
				Intent intent = new Intent();
				intent.putExtra("thingIds", thingIds);
				intent.putExtra("thingNames", thingNames);
				// Uses the same "thingIds" and "thingNames" extras and the same RESULT_OK as the
				// local return path, so the caller reads both paths the same way.
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
				activity.overridePendingTransition(0, R.anim.sideslip_right_slide_bottom);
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
