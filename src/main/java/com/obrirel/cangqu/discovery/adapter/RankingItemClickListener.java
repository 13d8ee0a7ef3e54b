/*
 * Opens the user info page for the ranking entry captured when the listener was made.
 */
package com.obrirel.cangqu.discovery.adapter;

import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.protocol.mode.RankingItemVO;
import com.obrirel.cangqu.user.UserInfoActivity;

class RankingItemClickListener implements View.OnClickListener {
    final RankingListAdapter adapter;
    final RankingItemVO item;

    RankingItemClickListener(RankingListAdapter adapter, RankingItemVO item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // go to the user info page
        Intent intent = new Intent();
        intent.setClass(adapter.context, UserInfoActivity.class);
        // The id is turned into text by concatenation, so an id of 42 arrives as "42", under the
        // same extra key AnswerHolder and QuestionHolder use.
        intent.putExtra("intent_name_user_id", item.getUserId() + "");
        adapter.context.startActivity(intent);
    }
}
