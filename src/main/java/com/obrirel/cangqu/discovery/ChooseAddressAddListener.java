/*
 * Click listener that opens UserAddressActivity for a result. The result returns to
 * ChooseAddressActivity's onActivityResult tagged with request code 1.
 */
package com.obrirel.cangqu.discovery;

import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.user.UserAddressActivity;

class ChooseAddressAddListener implements View.OnClickListener {
	final ChooseAddressActivity activity;

	ChooseAddressAddListener(ChooseAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, UserAddressActivity.class);
		activity.startActivityForResult(intent, 1);
	}
}
