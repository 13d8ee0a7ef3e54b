/*
 * Handles a row click in the type 2 inquiry list: it clears the unread badge both on screen and in
 * the item, records the publish id on the adapter, then opens the inquiry details screen. Which
 * party is passed as the conversation partner depends on whether the logged-in user is the item's
 * publisher.
 */
package com.obrirel.cangqu.message.adapter;

import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.message.InquiryDetailsActivity;

class InquiryItemClickListener implements View.OnClickListener {
    final InquiryListAdapter adapter;
    final DetailViewHolder holder;
    final int position;
    InquiryItemClickListener(InquiryListAdapter inquiryAdapter, DetailViewHolder viewHolder, int itemPosition) {
        adapter = inquiryAdapter;
        holder = viewHolder;
        position = itemPosition;
    }

    @Override
    public void onClick(View v) {
        // The unread count is shown in nameText, so hiding it and zeroing the count keeps the row
        // consistent if it is rebound before a refresh.
        holder.nameText.setVisibility(View.INVISIBLE);
        adapter.items.get(position).setUnReadCount(0);
        Intent intent = new Intent();
        intent.setClass(adapter.context, InquiryDetailsActivity.class);
        // Stored on the adapter so InquiryPublisherClickListener, which reads selectedPublishId,
        // uses the last publish opened here.
        adapter.selectedPublishId = adapter.items.get(position).getPublishId();
        // Without a session user or user id no extras are added, and the details screen starts
        // with none.
        if (adapter.user != null && adapter.user.getUserId() != null) {
            // The session id is a String, so the numeric publisher id is concatenated into text
            // before comparing; when they match the other side is the sender, otherwise it is the
            // publisher.
            if (adapter.user.getUserId().equals("" + adapter.items.get(position).getPublishUserId())) {
                intent.putExtra("ISPUBLISHUSER", true);
                intent.putExtra("publishId", adapter.selectedPublishId);
                intent.putExtra("userNickName", adapter.items.get(position).getFromUserNickName());
                intent.putExtra("userId", adapter.items.get(position).getFromUserId());
            } else {
                intent.putExtra("publishId", adapter.selectedPublishId);
                intent.putExtra("userNickName", adapter.items.get(position).getPublishUserNickName());
                intent.putExtra("userId", adapter.items.get(position).getPublishUserId());
            }
        }
        adapter.context.startActivity(intent);
    }
}
