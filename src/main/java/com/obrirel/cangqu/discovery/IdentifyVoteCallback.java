/*
 * Handles the server's answer to a vote on an identification, tipping the user with the outcome
 * for 1500 ms. A success marks the stored identification as voted and then reloads the detail so
 * the screen reflects the vote.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class IdentifyVoteCallback implements Callback<CommonResp> {

	final IdentifyDetailsActivity activity;
	/**
	 * Chosen by the caller; 0 records a good vote and any other value a not-good one.
	 */
	final int voteType;
	
	IdentifyVoteCallback(IdentifyDetailsActivity activity, int voteType) {
		this.activity = activity;
		this.voteType = voteType;
	}
	
	@Override
	public void success(CommonResp commonResp, Response response) {
		handleVoteResponse(commonResp, response);
	}

	@Override
	public void failure(RetrofitError retrofitError) {
		RegionPickerDialogs.showTimedDialog(activity, R.drawable.tip_ok, "投票失败！",
				1500, true, null);
	}

	public void handleVoteResponse(CommonResp commonResp, Response response) {
		if (commonResp != null) {
			// Only resultCode 0 counts as success; any other code shows the failure tip and leaves
			// the identification unchanged, and a null response shows nothing.
			if (commonResp.resultCode == 0) {
				RegionPickerDialogs.showTimedDialog(activity, R.drawable.tip_ok, "投票成功！",
						1500, true, null);
				activity.identification.setIsVoted(true); 
				// For example voteType 1 takes the else branch and sets isVotedGood to false.
				if (voteType == 0) {
					activity.identification.setIsVotedGood(true);
				} else {
					activity.identification.setIsVotedGood(false);
				}
				
				// Reloading after the flags are set redraws the detail with the new vote state.
				activity.reloadDetail();
			} else {
				RegionPickerDialogs.showTimedDialog(activity, R.drawable.tip_ok, "投票失败！",
						1500, true, null);
			}
		}
	}
}
