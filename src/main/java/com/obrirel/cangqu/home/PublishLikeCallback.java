/*
 * Retrofit callback for toggling a like on a publish, built with whether the publish was liked
 * before the request. Every outcome re-enables the like control. A zero resultCode flips isLiked
 * and moves the like count by one. A null body, a nonzero code or a failure calls updateLikeState
 * with the prior state.
 */
package com.obrirel.cangqu.home;

import com.obrirel.cangqu.protocol.mode.vo.CommonResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class PublishLikeCallback implements Callback<CommonResp> {
    final PublishEntityDetailActivity activity;
    /**
     * The like state before the request, which sets the direction of the count change.
     */
    final boolean wasLiked;

    PublishLikeCallback(PublishEntityDetailActivity activity, boolean wasLiked) {
        this.activity = activity;
        this.wasLiked = wasLiked;
    }

    @Override
    public void success(CommonResp commonResp, Response response) {
        handleResponse(commonResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        activity.likeLayout.setClickable(true);
        activity.updateLikeState(wasLiked);
    }

    public void handleResponse(CommonResp commonResp, Response response) {
        activity.likeLayout.setClickable(true);
        if(commonResp != null && commonResp.resultCode == 0) {
            // Stores the opposite of the prior state, so a liked publish becomes unliked.
            activity.publish.setIsLiked(wasLiked ? false : true);
            if(wasLiked) {
                // Unlike path: a count of 5 becomes 4, and the text shows "4".
                activity.publish.setLikeCount(activity.publish.getLikeCount() - 1);
                activity.likeCountText.setText(""+activity.publish.getLikeCount());
            } else {
                // Like path: a count of 5 becomes 6, and the text shows "6".
                activity.publish.setLikeCount(activity.publish.getLikeCount() + 1);
                activity.likeCountText.setText(""+activity.publish.getLikeCount());
            }
        } else {
            activity.updateLikeState(wasLiked);
        }
    }
}
