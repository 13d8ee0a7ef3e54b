package com.obrirel.cangqu.home.publish;

import com.obrirel.cangqu.protocol.mode.vo.CommonResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Result of a like or unlike from a feed row. liked is the state before the tap; the row already
 * shows the opposite, so a failure puts the icon back.
 */
class LikeCallback implements Callback<CommonResp> {
    final PublishViewHolder holder;
    final boolean liked;

    LikeCallback(PublishViewHolder holder, boolean liked) {
        this.holder = holder;
        this.liked = liked;
    }

    @Override
    public void success(CommonResp resp, Response response) {
        // The like area was blocked while the request ran.
        holder.likeLayout.setClickable(true);
        if (resp != null && resp.resultCode == 0) {
            holder.publish.setIsLiked(!liked);
            // An unlike takes one off, a like adds one.
            holder.publish.setLikeCount(holder.publish.getLikeCount() + (liked ? -1 : 1));
            holder.setLikeCount(holder.publish.getLikeCount());
        } else {
            holder.updateLikeState(liked);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        holder.likeLayout.setClickable(true);
        holder.updateLikeState(liked);
    }
}
