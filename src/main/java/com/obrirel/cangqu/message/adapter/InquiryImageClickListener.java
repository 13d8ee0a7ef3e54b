/*
 * Opens the publish detail screen for the inquiry at a fixed position, reading its publishId from
 * the adapter's items when clicked and passing it with a publishType of -1 in a bundle.
 */
package com.obrirel.cangqu.message.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obrirel.cangqu.home.PublishEntityDetailActivity;

class InquiryImageClickListener implements View.OnClickListener {
    final InquiryListAdapter adapter;
    final int position;
    InquiryImageClickListener(InquiryListAdapter inquiryAdapter, int itemPosition) {
        adapter = inquiryAdapter;
        position = itemPosition;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(adapter.context, PublishEntityDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("publishType", -1);
        bundle.putInt("publishId", adapter.items.get(position).getPublishId());
        intent.putExtras(bundle);
        adapter.context.startActivity(intent);
    }
}
