/*
 * Opens UserInfoActivity for the user bound to a row, getting the context through the holder's
 * adapter field and passing the user id as an intent extra under "intent_name_user_id".
 */
package com.obrirel.cangqu.user.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.user.UserInfoActivity;

class OpenUserInfoListener implements OnClickListener {

	final User user;
	
	final UserViewHolder2 adapter;
	
	OpenUserInfoListener(UserViewHolder2 adapter, User user) {
		this.adapter = adapter;
		this.user = user;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.adapter.context, UserInfoActivity.class);
		intent.putExtra("intent_name_user_id", user.getUserId());
		adapter.adapter.context.startActivity(intent);
	}
	
}
