package com.obrirel.cangqu.discovery;

import android.view.View;

/**
 * Click listener whose only action is to finish ChooseAddressActivity.
 */
class ChooseAddressCloseListener implements View.OnClickListener {
	final ChooseAddressActivity activity;

	ChooseAddressCloseListener(ChooseAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
