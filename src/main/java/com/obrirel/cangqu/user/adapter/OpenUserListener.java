/*
 * Opens the profile screen of a collected post's author when the avatar is tapped.
 */
package com.obrirel.cangqu.user.adapter;

import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.protocol.mode.CqCollectVO;
import com.obrirel.cangqu.user.UserInfoActivity;

class OpenUserListener implements View.OnClickListener {
    final CollectViewHolder holder;
    final CqCollectVO collect;

    OpenUserListener(CollectViewHolder holder, CqCollectVO collect) {
        this.holder = holder;
        this.collect = collect;
    }

    @Override
    public void onClick(View v) {
        Intent user = new Intent(holder.adapter.context, UserInfoActivity.class);
        // The id goes in as a String under intent_name_user_id, so getUserId must not return null
        // here.
        user.putExtra("intent_name_user_id", collect.getUserId()
                .toString());
        holder.adapter.context.startActivity(user);
    }
}
