/*
 * Handles the server reply to a like or unlike sent from a publish card. Every outcome makes the
 * like area clickable again. A zero result code commits the change to the publish's flag, liker
 * avatars and like count, then refreshes the liker strip. A non-zero code, a null reply or a
 * network failure restores the icon to its pre-tap state.
 */
package com.obrirel.cangqu.widget;

import android.view.View;

import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.protocol.mode.vo.GoodViewUserVo;
import com.obrirel.cangqu.session.UserSession;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class LikeCallback implements Callback {

    final PublishCardHolder holder;
    /**
     * liked is the like state before the tap, and likeMode is 1 for an unlike request and 0 for a
     * like.
     */
    final boolean liked;
    final int likeMode;

    LikeCallback(PublishCardHolder holder, boolean liked, int likeMode) {
        this.holder = holder;
        this.liked = liked;
        this.likeMode = likeMode;
    }

    public void onLikeResult(CommonResp resp, Response response) {
        holder.likeLayout.setClickable(true);
        if (resp != null && resp.resultCode == 0) {
            holder.publish.setIsLiked(!liked);
            /* update like view */
            // 点赞操作成功
            GoodViewUserVo goodViewUser = new GoodViewUserVo();
            User localUser = UserSession.getInstance().getUser();
            // Without a logged-in user who has an id and a portrait, the flipped flag stays, but
            // the list, count and strip are left unchanged.
            if (localUser == null || localUser.getPortraitUrl() == null
                    || localUser.getUserId() == null) {
                return;
            }

            // On a like, the local user goes first in the avatar list and the count rises by one,
            // e.g. 7 becomes 8.
            if (likeMode == 0) {
                goodViewUser.setUserId(localUser.getUserId());
                goodViewUser.setPortrait(localUser.getPortraitUrl());
                holder.goodViewList.setVisibility(View.VISIBLE);
                holder.goodViewUsers.add(0, goodViewUser);

                // 点赞 +1
                holder.publish.setLikeCount(holder.publish.getLikeCount() + 1);
            } else {
                // 取消点赞
                for (int i = 0; i < holder.goodViewUsers.size(); i++) {
                    // On an unlike, each entry carrying the local user's id is removed and the
                    // count drops by one per removal.
                    GoodViewUserVo user = holder.goodViewUsers.get(i);
                    if (user.getUserId().equals(localUser.getUserId())) {
                        holder.goodViewUsers.remove(i);
                        // 取消点赞 -1
                        holder.publish.setLikeCount(holder.publish.getLikeCount() - 1);
                    }
                }
            }
            holder.goodViewAdapter.setLikeData(holder.publish.getGoodViewUserList(),
                    holder.publish);
            holder.goodViewAdapter.notifyDataSetChanged();
            holder.updateCommentCount();
        } else {
            holder.updateLikeState(liked);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        holder.likeLayout.setClickable(true);
        holder.updateLikeState(liked);
    }

    @Override
    public void success(Object o, Response response) {
        onLikeResult((CommonResp) o, response);
    }
}
