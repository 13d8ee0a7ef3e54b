/*
 * Handles the server reply to deleting an address from AddressEditActivity. Every outcome first
 * dismisses the activity's loading dialog and then shows a timed dialog. Only a success reply
 * attaches an AddressDeleteDialogListener, so the activity finishes with a result once that dialog
 * completes.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.SimpleResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 删除收货地址回调
 * 
 */
class AddressDeleteCallback implements Callback {

	final AddressEditActivity activity;

	AddressDeleteCallback(AddressEditActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * resultCode 0 means success and 1 shows the server's own message. Any other code, or a null
	 * body, shows nothing after the loading dialog is dismissed.
	 */
	public void onAddressDeleted(SimpleResp resp, Response response) {
		activity.loadingDialog.dismiss();
		if (resp != null) {
			if (resp.resultCode == 0) {
				RegionPickerDialogs.showTimedDialog(activity, R.drawable.common_success, "删除地址成功！", 2000, false, new AddressDeleteDialogListener(this));
			} else if (resp.resultCode == 1) {
				RegionPickerDialogs.showTimedDialog(activity, R.drawable.common_warn, resp.message, 2000, true, null);
			}
		}
	}

	@Override
	public void failure(RetrofitError error) {
		activity.loadingDialog.dismiss();
		RegionPickerDialogs.showTimedDialog(activity, R.drawable.common_warn, "删除地址失败！", 2000, true, null);
	}

	@Override
	public void success(Object obj, Response response) {
		onAddressDeleted((SimpleResp) obj, response);
	}

}
