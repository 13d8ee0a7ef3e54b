/*
 * Opens the profile of the user at a fixed list position when a user row is tapped. The user is
 * read from the adapter's list at click time, so the position must still be valid then.
 */
package com.obrirel.cangqu.user.adapter;

import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.user.UserInfoActivity;

class UserItemClickListener implements View.OnClickListener {
    final UserAdapter adapter;
    final int position;

    UserItemClickListener(UserAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent user = new Intent(adapter.context, UserInfoActivity.class);
        user.putExtra("intent_name_user_id", adapter.users.get(position).getUserId());
        adapter.context.startActivity(user);
    }
}
