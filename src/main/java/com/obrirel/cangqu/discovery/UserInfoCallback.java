/*
 * Refreshes the signed-in user's profile for RequestAppreciateActivity. Valid data is copied into
 * the session user, which is stored back in UserSession and announced by a broadcast. A failure
 * changes nothing.
 */
package com.obrirel.cangqu.discovery;

import android.content.Intent;

import com.obrirel.cangqu.protocol.mode.GetUserInfoResp;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.session.UserSession;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class UserInfoCallback implements Callback {
	final RequestAppreciateActivity activity;

	UserInfoCallback(RequestAppreciateActivity activity) {
		this.activity = activity;

	}

	public void handleUserInfo(GetUserInfoResp resp, Response response) {
		if (resp != null && resp.hasValidData()) {
			User user = UserSession.getInstance().getUser();
			if (user == null) {
				// With no session user, a new User is filled from the response and becomes the
				// session user.
				user = new User();
			}
			user.cloneFromGetUserInfoResponse(resp);
			UserSession.getInstance().setUser(user);
			Intent intent = new Intent();
			// Receivers registered for the receiver_user_data action learn that the session user
			// was updated.
			intent.setAction("receiver_user_data");
			activity.sendBroadcast(intent);
		}
	}

	@Override
	public void failure(RetrofitError retrofitError) {
	}

	@Override
	public void success(Object object, Response response) {
		GetUserInfoResp resp = (GetUserInfoResp) object;
		handleUserInfo(resp, response);
	}
}
