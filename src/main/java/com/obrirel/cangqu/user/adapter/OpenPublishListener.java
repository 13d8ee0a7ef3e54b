/*
 * Opens the detail screen for a collected post when its cover is tapped. It passes publishType 5
 * and the post's publishId as intent extras and starts the activity from the adapter's context.
 */
package com.obrirel.cangqu.user.adapter;

import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.home.PublishEntityDetailActivity;
import com.obrirel.cangqu.protocol.mode.CqCollectVO;

class OpenPublishListener implements View.OnClickListener {
    final CollectViewHolder holder;
    final CqCollectVO collect;

    OpenPublishListener(CollectViewHolder holder, CqCollectVO collect) {
        this.holder = holder;
        this.collect = collect;
    }

    @Override
    public void onClick(View v) {
        Intent detail = new Intent(holder.adapter.context, PublishEntityDetailActivity.class);
        detail.putExtra("publishType", 5);
        detail.putExtra("publishId", collect.getPublishId());
        holder.adapter.context.startActivity(detail);
    }
}
