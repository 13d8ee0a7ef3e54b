/*
 * Runnable that turns on the swipe-refresh spinner and then starts
 * UserAddressActivity.loadAddresses, in that order.
 */
package com.obrirel.cangqu.user;

class AddressRefreshTask implements Runnable {

    final UserAddressActivity userAddressActivity;

    AddressRefreshTask(UserAddressActivity activity) {
        this.userAddressActivity = activity;
    }

    @Override
    public void run() {
        userAddressActivity.swipeRefresh.setRefreshing(true);
        userAddressActivity.loadAddresses();
    }
}
