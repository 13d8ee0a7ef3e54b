/*
 * Closes the product detail screen when its button with id imgBtn is tapped, playing only the hide
 * exit animation.
 */
package com.obrirel.cangqu.discovery;

import android.view.View;

import com.obrirel.cangqu.R;

class MagicOrderDetailCloseListener implements View.OnClickListener {
	
	final MagicOrderDetailActivity activity;
	
	MagicOrderDetailCloseListener(MagicOrderDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.imgBtn:
			// The isFinishing check keeps repeated taps from finishing the activity twice.
			if (!activity.isFinishing()) {
				activity.finish();
				activity.overridePendingTransition(0, R.anim.activity_close_hide_in);
			}
			break;
		default:
			break;
		}
	}
}
