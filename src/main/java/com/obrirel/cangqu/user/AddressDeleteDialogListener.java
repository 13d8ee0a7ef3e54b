/*
 * Runs when the deletion-success dialog completes and finishes the edit activity with a result,
 * reaching it through the callback's activity field.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.widget.CompleteListener;

/**
 * 删除收货地址成功回调
 * 
 */
class AddressDeleteDialogListener implements CompleteListener {

	final AddressDeleteCallback callback;
	
	AddressDeleteDialogListener(AddressDeleteCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onComplete() {
		callback.activity.finishWithResult();
	}

}
