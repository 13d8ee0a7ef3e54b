/*
 * Shows the option menu for a blacklist row's user on a long press.
 */
package com.obrirel.cangqu.user.adapter;

import android.view.View;

import com.obrirel.cangqu.protocol.mode.User;

class UserLongClickListener implements View.OnLongClickListener {

    final UserViewHolder holder;
    final User user;

    UserLongClickListener(final UserViewHolder holder, final User user) {
        this.holder = holder;
        this.user = user;
    }

    /**
     * 长按item弹出选项菜单
     *
     * @param v 被点击的View
     * @return 是否被消耗
     */
    @Override
    public boolean onLongClick(View v) {
        holder.showOptions(user);
        // Returning false reports the long press as not consumed, so the view's own handling of
        // the event continues.
        return false;
    }
}
