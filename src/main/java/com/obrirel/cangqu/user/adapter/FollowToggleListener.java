/*
 * Toggles following of one user optimistically: the User model and the holder display flip at
 * once, then the follow or unfollow service is called. If the request fails, or the reply carries
 * a nonzero resultCode, both the model and the display are set back to the previous state.
 */
package com.obrirel.cangqu.user.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.protocol.service.FollowService;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class FollowToggleListener implements OnClickListener {

	final User user;
	
	final UserViewHolder2 adapter;
	
	FollowToggleListener(UserViewHolder2 adapter, User user) {
		this.adapter = adapter;
		this.user = user;
	}
	
	@Override
	public void onClick(View v) {
		// The branch follows the model's state, which has already been flipped by any earlier
		// click still waiting for its reply.
		if (user.isFollowed()) {
			user.setFollowed(false);
			adapter.updateFollowState(false);
			ProtocolManager.getInstance().getService(FollowService.class).delFollowUser(user.getUserId(), new Callback() {

				@Override
				public void failure(RetrofitError arg0) {
					// A transport failure restores the followed state in both the model and the
					// holder.
					user.setFollowed(true);
					adapter.updateFollowState(true);
				}

				@Override
				public void success(Object o, Response arg1) {
					CommonResp resp = (CommonResp) o;
					// resultCode 0 means the server accepted the change; any other code rolls back
					// as on failure.
					if (resp.resultCode != 0) {
						user.setFollowed(true);
						adapter.updateFollowState(true);
					}
				}
				
			});
		} else {
			user.setFollowed(true);
			adapter.updateFollowState(true);
			ProtocolManager.getInstance().getService(FollowService.class).followUser(user.getUserId(), new Callback() {

				@Override
				public void failure(RetrofitError arg0) {
					user.setFollowed(false);
					adapter.updateFollowState(false);
				}

				@Override
				public void success(Object o, Response arg1) {
					CommonResp resp = (CommonResp) o;
					// Same rollback rule as the unfollow path, here restoring the not-followed
					// state.
					if (resp.resultCode != 0) {
						user.setFollowed(false);
						adapter.updateFollowState(false);
					}
				}
				
			});
		}
	}
	
}
