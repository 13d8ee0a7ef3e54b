/*
 * Buy button handler: it opens order confirmation only when the user holds at least as many shells
 * as the product costs.
 */
package com.obrirel.cangqu.discovery;

import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

class MagicOrderBuyClickListener implements View.OnClickListener {

	final MagicOrderDetailActivity activity;

	MagicOrderBuyClickListener(MagicOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Equal counts pass: a user holding 50 shells can buy a product priced at 50, but not one
		// priced at 51.
		if (activity.product.getUserShellCount() < activity.product.getShellCount()) {
			RegionPickerDialogs.showTimedDialog(activity, R.drawable.tip_error,
					"您的贝壳数不够，请加油吧...", 
					2000, true, null);
			
		} else {
			Intent intent = new Intent(activity, ConfirmOrderActivity.class);
			// The product is handed to the confirmation screen as the extra keyed CQProduct.
			intent.putExtra("CQProduct", activity.product);
			activity.startActivity(intent);
		}
	}
}
