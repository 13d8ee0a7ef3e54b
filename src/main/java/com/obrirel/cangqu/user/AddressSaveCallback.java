/*
 * Reports the outcome of an address save request from AddressEditActivity. Each path first
 * dismisses the activity's loading dialog and then shows a timed dialog. Only a resultCode of 0
 * attaches AddressSaveDialogListener, which finishes the editor with a result once that dialog
 * completes.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.SimpleResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class AddressSaveCallback implements Callback<SimpleResp> {

    final AddressEditActivity addressEditActivity;

    AddressSaveCallback(AddressEditActivity activity) {
        this.addressEditActivity = activity;
    }

    @Override
    public void success(SimpleResp simpleResp, Response response) {
        onAddressSaved(simpleResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        // A network failure shows the same failure message and icon as a null response body.
        addressEditActivity.loadingDialog.dismiss();
        RegionPickerDialogs.showTimedDialog(
                addressEditActivity,
                R.drawable.v_x,
                "修改地址失败！",
                2000,
                true,
                null);
    }

    public void onAddressSaved(SimpleResp resp, Response response) {
        addressEditActivity.loadingDialog.dismiss();
        // A null body is handled exactly like a network failure.
        if (resp == null) {
            RegionPickerDialogs.showTimedDialog(
                    addressEditActivity,
                    R.drawable.v_x,
                    "修改地址失败！",
                    2000,
                    true,
                    null);
        } else {
            // Code 0 shows the success dialog with a completion listener, and code 1 shows the
            // server's own message. Any other code shows nothing beyond the loading dialog already
            // dismissed, so the editor stays open.
            if (resp.resultCode == 0) {
                RegionPickerDialogs.showTimedDialog(
                        addressEditActivity,
                        R.drawable.tip_ok,
                        "修改地址成功！",
                        2000,
                        false,
                        new AddressSaveDialogListener(this));
            } else if (resp.resultCode == 1) {
                RegionPickerDialogs.showTimedDialog(
                        addressEditActivity,
                        R.drawable.v_x,
                        resp.message,
                        2000,
                        true,
                        null);
            }
        }
    }
}
