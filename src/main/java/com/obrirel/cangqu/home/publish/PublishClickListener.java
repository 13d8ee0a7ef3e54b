/*
 * Opens the detail screen for one publish when its row is tapped, sending the publish id and a
 * type flag read from the holder that made this listener.
 */
package com.obrirel.cangqu.home.publish;

import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.home.PublishEntityDetailActivity;
import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;

class PublishClickListener implements View.OnClickListener {

    private final PublishViewHolder holder;
    private final CqPublishVOV2 publish;

    PublishClickListener(PublishViewHolder holder, CqPublishVOV2 publish) {
        this.holder = holder;
        this.publish = publish;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(holder.context, PublishEntityDetailActivity.class);
        // Only an exact "1" is passed on; a null type or any other value is sent as an empty
        // string.
        if (holder.publishType != null && holder.publishType.equals("1")) {
            i.putExtra("publishType", "1");
        } else {
            i.putExtra("publishType", "");
        }
        i.putExtra("publishId", publish.getPublishId());
        holder.context.startActivity(i);
    }
}
