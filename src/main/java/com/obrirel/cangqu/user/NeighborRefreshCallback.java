/*
 * Replaces the neighbor screen's nearby-user list with a fresh page. Both outcomes first post an
 * empty message 0 to the activity's handler. A response with content then clears and refills the
 * activity's users, hands the adapter the response's list and redraws it. A non-empty page also
 * updates gender and distance from the response's page number and distance.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.NearbyUserResp;
import com.obrirel.cangqu.protocol.mode.User;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class NeighborRefreshCallback implements
        Callback<NearbyUserResp> {

    final NeighborActivity neighborActivity;

    NeighborRefreshCallback(NeighborActivity neighborActivity) {
        this.neighborActivity = neighborActivity;
    }

    public void handleRefreshResult(NearbyUserResp result,
                                    Response response) {
        neighborActivity.handler.sendEmptyMessage(0);
        // The success callback must deliver a non-null result, since hasContent is called on it
        // directly.
        if (result.hasContent()) {
            List<User> userList = result.getUserList();
            neighborActivity.users.clear();
            neighborActivity.users.addAll(userList);
            // Unlike the load-more callback, this gives the adapter the response's own list rather
            // than neighborActivity.users.
            neighborActivity.adapter.setUsers(userList);
            neighborActivity.adapter.notifyDataSetChanged();
            if (!userList.isEmpty()) {
                neighborActivity.gender = result.getPageNumber();
                neighborActivity.distance = result.getDistance();
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        neighborActivity.handler.sendEmptyMessage(0);
    }

    @Override
    public void success(NearbyUserResp simpleBaseResp, Response response) {
        handleRefreshResult(simpleBaseResp, response);
    }

}
