/*
 * Shows sign-in details on UserMyShellActivity when the sign-in reply carries valid data. Network
 * failures are ignored and leave the screen unchanged.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.SignInResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 签到回调
 * 
 */
class MyShellSignInCallback implements Callback {
	
	final UserMyShellActivity activity;
	
	MyShellSignInCallback(UserMyShellActivity activity) {
		this.activity = activity;
	}
	
	public void onSignInResponse(SignInResp resp, Response response) {
		// Only a reply whose isValidData is true passes its resultMap to showSignInInfo; any other
		// reply leaves the screen as it was.
		if (resp.isValidData()) {
			activity.showSignInInfo(resp.resultMap);
		}
	}

	@Override
	public void failure(RetrofitError error) {
		// do nothing
	}

	@Override
	public void success(Object obj, Response response) {
		onSignInResponse((SignInResp) obj, response);
	}

}
