/*
 * Flips a row's follow button at once and then sends the request. The pre-click state is read
 * first because toggleFollow uses it to choose between follow and unfollow.
 */
package com.obrirel.cangqu.discovery.adapter;

import android.view.View;

class FollowClickListener implements View.OnClickListener {
    final SavantItemHolder holder;

    FollowClickListener(SavantItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        final boolean followed = holder.followed;
        // update UI eagerly
        holder.updateFollowState(!holder.followed);
        holder.toggleFollow(followed);
    }
}
