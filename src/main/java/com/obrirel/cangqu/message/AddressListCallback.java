/*
 * Retrofit callback that rebuilds the address list screen from a server reply. On a valid reply it
 * replaces the activity's address data, rebuilds and sorts the displayed list, and pushes it to
 * the adapter. Otherwise it shows the reply's message in a 1.5-second warning dialog.
 */
package com.obrirel.cangqu.message;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.AddressListResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import java.util.Collections;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class AddressListCallback implements Callback<AddressListResp> {
    final AddressListActivity activity;

    AddressListCallback(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(AddressListResp addressListResp, Response response) {
        handleAddressList(addressListResp, response);
    }

    /**
     * Network failures are ignored, so the list keeps its previous content and no dialog appears.
     */
    @Override
    public void failure(RetrofitError retrofitError) {

    }

    public void handleAddressList(AddressListResp addressListResp, Response response) {
        if (addressListResp.isVaildData()) {
            activity.addressData.clear();
            activity.addressData.addAll(addressListResp.getAddressData());
            // displayList is reassigned from sublistData on each valid reply and sorted in place
            // with the activity's comparator before the adapter receives it.
            activity.displayList = activity.sublistData(activity.addressData);
            Collections.sort(activity.displayList, activity.comparator);
            activity.listAdapter.updateListView(activity.displayList);
        }else {
            RegionPickerDialogs.showTimedDialog(activity, R.drawable.duihuakuang_warning, addressListResp.message, 1500, true, null);
        }
    }
}
