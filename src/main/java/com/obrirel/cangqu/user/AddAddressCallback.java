/*
 * Reports the outcome of an add-address request to AddressEditActivity. Retrofit calls success
 * with the parsed body, which is cast to AddAddressResp and passed to onAddAddressResult, or calls
 * failure on a transport or conversion error. Both paths first dismiss the activity's
 * loadingDialog, so the spinner never stays up after the request ends.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.AddAddressResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class AddAddressCallback implements Callback {

    final AddressEditActivity activity;

    AddAddressCallback(AddressEditActivity activity) {
        this.activity = activity;
    }

    public void onAddAddressResult(AddAddressResp resp, Response response) {
        activity.loadingDialog.dismiss();
        // The outcomes are tested in order: a null body, then valid data, then server code 1. An
        // invalid body with any other resultCode shows no dialog.
        if (resp == null) {
            RegionPickerDialogs.showTimedDialog(activity, R.drawable.icon_dialog_failed, "添加地址失败！", 2000, true, null);
        } else if (resp.isValidData()) {
            RegionPickerDialogs.showTimedDialog(activity, R.drawable.icon_dialog_success, "添加地址成功！", 2000, false, new RetryDialogListener(this));
        } else if (resp.resultCode == 1) {
            RegionPickerDialogs.showTimedDialog(activity, R.drawable.icon_dialog_failed, resp.message, 2000, true, null);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        activity.loadingDialog.dismiss();
        RegionPickerDialogs.showTimedDialog(activity, R.drawable.icon_dialog_failed, "添加地址失败！", 2000, true, null);
    }

    @Override
    public void success(Object o, Response response) {
        onAddAddressResult((AddAddressResp) o, response);
    }
}
