/*
 * Opens the user profile screen for a comment's author when clicked, passing getUserId() as a
 * string extra and starting the activity from the owning CommentAdapter's context; the id must be
 * non-null because toString() is called.
 */
package com.obrirel.cangqu.message.adapter;

import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.protocol.mode.CqCommentVO;
import com.obrirel.cangqu.user.UserInfoActivity;

class CommentAvatarClickListener implements View.OnClickListener {
    final CommentAdapter owner;
    final CqCommentVO comment;
    CommentAvatarClickListener(CommentAdapter adapter, CqCommentVO vo) {
        owner = adapter;
        comment = vo;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(owner.context, UserInfoActivity.class);
        intent.putExtra("intent_name_user_id",comment.getUserId().toString());
        owner.context.startActivity(intent);
    }
}
