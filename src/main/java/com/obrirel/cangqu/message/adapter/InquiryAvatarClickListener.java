/*
 * Opens the user profile screen for the sender of the inquiry at a fixed position, reading the
 * adapter's items when clicked and passing getFromUserId() as a string extra.
 */
package com.obrirel.cangqu.message.adapter;

import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.user.UserInfoActivity;

class InquiryAvatarClickListener implements View.OnClickListener {
    final InquiryListAdapter adapter;
    final int position;
    InquiryAvatarClickListener(InquiryListAdapter inquiryAdapter, int itemPosition) {
        adapter = inquiryAdapter;
        position = itemPosition;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(adapter.context, UserInfoActivity.class);
        intent.putExtra("intent_name_user_id","" + adapter.items.get(position).getFromUserId());
        adapter.context.startActivity(intent);
    }
}
