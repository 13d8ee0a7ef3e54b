/*
 * Handles the reply to a follow request sent from a publish card. A non-zero result code or a
 * network failure returns the button to its unfollowed look, undoing the change the tap made
 * before the request was sent.
 */
package com.obrirel.cangqu.widget;

import com.obrirel.cangqu.protocol.mode.FollowResultResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/// 关注callback
class FollowCallback2 implements Callback {
    final PublishCardHolder holder;
    final int userId;

    FollowCallback2(PublishCardHolder holder, int userId) {
        this.holder = holder;
        this.userId = userId;
    }

    public void onFollowResult(FollowResultResp result, Response r) {

        if (result.resultCode !=0) {
            holder.setFollowState(false);
        } else {
            // On success, every card by this user in the shared list is flagged followed, and each
            // adapter that bound the holder redraws its rows.
            holder.markFollowed(userId);
            holder.setFollowButtonVisible(false);
            // 刷新 recycler 列表
            if (holder.recyclerAdapter != null) {
                holder.recyclerAdapter.notifyDataSetChanged();
            }
            if (holder.publishAdapter != null) {
                holder.publishAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        holder.setFollowState(false);
    }

    @Override
    public void success(Object o, Response response) {
        onFollowResult((FollowResultResp) o, response);
    }
}
