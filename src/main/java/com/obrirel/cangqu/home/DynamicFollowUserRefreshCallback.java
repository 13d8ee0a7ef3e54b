/*
 * Retrofit callback for the first page of followed users: it replaces the adapter's list and sets
 * the cursor from the page's minimum id. On both outcomes it ends the loading dialog and the
 * spinner, and on failure it also shows a 1.5-second refresh-failed dialog.
 */
package com.obrirel.cangqu.home;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.DynamicUserResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;

class DynamicFollowUserRefreshCallback implements Callback<DynamicUserResp>{
    final DynamicFollowUserActivity activity;

    DynamicFollowUserRefreshCallback(DynamicFollowUserActivity activity) {
        this.activity = activity;
    }
    public void handleDynamicUsers(DynamicUserResp resp, retrofit.client.Response response) {
        activity.loadingDialog.dismiss();
        // Message 0 goes to the activity's handler, which stops the swipe-refresh spinner.
        activity.handler.sendEmptyMessage(0);
        if (resp != null) {
            // A null or invalid response leaves the current list and cursor unchanged.
            if (resp.isVaildData()) {
                activity.cursor = resp.getMinId();
                activity.adapter.setUsers(resp.getDynamicFollowUserList());
                activity.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void success(DynamicUserResp dynamicUserResp, retrofit.client.Response response) {
        handleDynamicUsers(dynamicUserResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        activity.loadingDialog.dismiss();
        activity.handler.sendEmptyMessage(0);
        RegionPickerDialogs.showTimedDialog(activity, R.drawable.error, activity.getString(R.string.refresh_failed), 1500, true, null);
    }
}
