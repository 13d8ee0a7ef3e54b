/*
 * Opens the question detail screen for a tapped search result, passing the question id under the
 * key questionIdString.
 */
package com.obrirel.cangqu.user.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.discovery.QuestionDetailActivity;
import com.obrirel.cangqu.protocol.mode.vo.CqQASearchVO;

class SearchResultClickListener implements View.OnClickListener {

    final QuestionSearchAdapter owner;
    final CqQASearchVO searchItem;

    SearchResultClickListener(final QuestionSearchAdapter owner, final CqQASearchVO searchItem) {
        this.owner = owner;
        this.searchItem = searchItem;
    }

    /**
     * 点击搜索结果，跳转到问题详情页
     *
     * @param v 被点击的View
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        intent = new Intent(owner.context, QuestionDetailActivity.class);
        intent.putExtra("questionIdString", searchItem.getQuestionId());
        owner.context.startActivity(intent);
        // The slide-in transition is applied only when the context is an Activity, because
        // overridePendingTransition exists only there; any other context gets the default
        // transition.
        if (owner.context instanceof Activity)
            ((Activity) owner.context).overridePendingTransition(R.anim.slide_in_from_right, 0);
    }
}
