/*
 * Opens UserInfoActivity for the user at the position captured when the cell was bound.
 */
package com.obrirel.cangqu.home.adapter;

import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.protocol.mode.vo.GoodViewUserVo;
import com.obrirel.cangqu.user.UserInfoActivity;

class UserClickListener implements View.OnClickListener {
    final LikeUserAdapter owner;
    final int position;
    UserClickListener(LikeUserAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, UserInfoActivity.class);
        // The lookup happens at click time, so it reads whatever list the adapter holds then.
        intent.putExtra("intent_name_user_id", owner.users.get(position).getUserId());
        owner.context.startActivity(intent);
    }
}
