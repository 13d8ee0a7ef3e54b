/*
 * Opens the publish detail screen for whatever item the holder shows at tap time. It passes
 * publishId, publishType and the publish itself, the same extras as the holder's default click
 * path.
 */
package com.obrirel.cangqu.widget;

import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.home.PublishEntityDetailActivity;

class PublishClickListener implements View.OnClickListener {
    final PublishCardHolder holder;

    PublishClickListener(PublishCardHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent eIntent = new Intent();
        eIntent.setClass(holder.context, PublishEntityDetailActivity.class);
        eIntent.putExtra("publishId", holder.publish.getPublishId());
        eIntent.putExtra("publishType", holder.publishType);
        eIntent.putExtra("publishDetail", holder.publish);
        holder.context.startActivity(eIntent);
    }
}
