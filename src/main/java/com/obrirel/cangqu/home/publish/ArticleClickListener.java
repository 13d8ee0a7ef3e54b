package com.obrirel.cangqu.home.publish;

import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.home.SubjectActivity;
import com.obrirel.cangqu.protocol.mode.vo.PublishArticleVO;

/**
 * Opens the article card of the holder's current entry in SubjectActivity, titled with the
 * article's title. The entry is read at tap time.
 */
class ArticleClickListener implements View.OnClickListener {
    final PublishViewHolder holder;

    ArticleClickListener(PublishViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        PublishArticleVO article = holder.publish.getCqArticleVO();
        if (article == null) {
            return;
        }
        Intent intent = new Intent(holder.context, SubjectActivity.class);
        intent.putExtra("adUrl", article.getLinkUrl());
        intent.putExtra("webViewPageTitleString", article.getTitle());
        holder.context.startActivity(intent);
    }
}
