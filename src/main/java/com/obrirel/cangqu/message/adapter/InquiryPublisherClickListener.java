/*
 * Handles a row click in inquiry lists of any type but 2: it clears the unread badge in the row
 * and in the item, then opens the inquiry details screen marked as the publisher's view. The
 * publish id comes from the adapter's selectedPublishId, and the sender's id and nickname are
 * passed as the conversation partner.
 */
package com.obrirel.cangqu.message.adapter;

import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.message.InquiryDetailsActivity;

class InquiryPublisherClickListener implements View.OnClickListener {
    final InquiryListAdapter adapter;
    final DetailViewHolder holder;
    final int position;
    InquiryPublisherClickListener(InquiryListAdapter inquiryAdapter, DetailViewHolder viewHolder, int itemPosition) {
        adapter = inquiryAdapter;
        holder = viewHolder;
        position = itemPosition;
    }

    @Override
    public void onClick(View v) {
        holder.nameText.setVisibility(View.INVISIBLE);
        adapter.items.get(position).setUnReadCount(0);
        Intent intent = new Intent();
        intent.setClass(adapter.context, InquiryDetailsActivity.class);
        intent.putExtra("ISPUBLISHUSER", true);
        // selectedPublishId is whatever was last set on the adapter; it stays 0 if nothing has set
        // it.
        intent.putExtra("publishId", adapter.selectedPublishId);
        intent.putExtra("userId", adapter.items.get(position).getFromUserId());
        intent.putExtra("userNickName", adapter.items.get(position).getFromUserNickName());
        adapter.context.startActivity(intent);
    }
}
