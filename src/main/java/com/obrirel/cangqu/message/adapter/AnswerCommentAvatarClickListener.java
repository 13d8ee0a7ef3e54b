/*
 * Opens the user profile screen for the author of an answer comment when clicked, passing that
 * author's id as a string extra and starting it from the owning CommentAdapter's context.
 */
package com.obrirel.cangqu.message.adapter;

import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.protocol.mode.vo.CqAnswerCommentVO;
import com.obrirel.cangqu.user.UserInfoActivity;

class AnswerCommentAvatarClickListener implements View.OnClickListener {
    final CommentAdapter owner;
    final CqAnswerCommentVO answer;
    AnswerCommentAvatarClickListener(CommentAdapter adapter, CqAnswerCommentVO vo) {
        owner = adapter;
        answer = vo;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(owner.context, UserInfoActivity.class);
        // getUserId() must be non-null here, because toString() is called on it directly.
        intent.putExtra("intent_name_user_id",answer.getUserId().toString());
        owner.context.startActivity(intent);
    }
}
