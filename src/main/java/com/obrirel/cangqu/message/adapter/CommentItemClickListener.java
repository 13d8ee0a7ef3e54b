/*
 * Opens the user profile screen for the comment at a fixed position of a CommentAdapter2, reading
 * the list when clicked, so that position must still exist in the adapter's comments.
 */
package com.obrirel.cangqu.message.adapter;

import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.user.UserInfoActivity;

class CommentItemClickListener implements View.OnClickListener {
    final CommentAdapter2 adapter;
    final int position;
    CommentItemClickListener(CommentAdapter2 commentAdapter, int itemPosition) {
        adapter = commentAdapter;
        position = itemPosition;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(adapter.context, UserInfoActivity.class);
        // String concatenation turns a null user id into the text "null" instead of throwing.
        intent.putExtra("intent_name_user_id","" + adapter.comments.get(position).getUserId());
        adapter.context.startActivity(intent);
    }
}
