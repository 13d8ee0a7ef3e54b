/*
 * Opens the user profile screen when the avatar in a blacklist row is tapped, starting it from the
 * owning adapter's context.
 */
package com.obrirel.cangqu.user.adapter;

import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.user.UserInfoActivity;

class AvatarClickListener implements View.OnClickListener {

    final UserViewHolder holder;
    final User user;

    AvatarClickListener(final UserViewHolder holder, final User user) {
        this.holder = holder;
        this.user = user;
    }

    /**
     * 点击头像查看用户信息
     *
     * @param v 被点击的View
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.owner.context, UserInfoActivity.class);
        // The user id travels under the key intent_name_user_id, so the profile screen must read
        // that exact key.
        intent.putExtra("intent_name_user_id", user.getUserId());
        holder.owner.context.startActivity(intent);
    }
}
