/*
 * Finds the title and content views of one question search row once, from the row root, and fills
 * both from HTML strings.
 */
package com.obrirel.cangqu.user.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.obrirel.cangqu.R;

class HtmlTextHolder {

    final QuestionSearchAdapter owner;
    public TextView titleView;
    public TextView contentView;

    public HtmlTextHolder(final QuestionSearchAdapter owner, final View root) {
        this.owner = owner;

        titleView = (TextView) root.findViewById(R.id.question_search_item_title_textview);
        contentView = (TextView) root.findViewById(R.id.question_search_item_content_textview);
    }

    /**
     * 将传入进来的两个html格式的字符串塞入到listitem子项的两个TextView中
     *
     * @param titleText html格式的问题标题
     * @param contentText html格式的问题内容
     */
    public void bindHtml(String titleText, String contentText) {
        // Html.fromHtml turns the markup into styled text, so tags render as formatting instead of
        // showing literally.
        titleView.setText(Html.fromHtml(titleText));
        contentView.setText(Html.fromHtml(contentText));
    }
}
