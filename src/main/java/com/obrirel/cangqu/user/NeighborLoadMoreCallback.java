/*
 * Appends a further page of nearby users to the neighbor screen. The list view's loading state
 * ends on both success and failure. On a response with content, the users are added to the
 * activity's list, the adapter is given that list and redrawn, and a non-empty page updates gender
 * and distance from the response's page number and distance.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.NearbyUserResp;
import com.obrirel.cangqu.protocol.mode.User;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class NeighborLoadMoreCallback implements
        Callback<NearbyUserResp> {

    final NeighborActivity neighborActivity;

    NeighborLoadMoreCallback(NeighborActivity neighborActivity) {
        this.neighborActivity = neighborActivity;
    }

    public void handleLoadMoreResult(NearbyUserResp result,
                                     Response response) {
        neighborActivity.listView.finishLoading();
        // The success callback must deliver a non-null result, since hasContent is called on it
        // directly.
        if (result.hasContent()) {
            List<User> userList = result.getUserList();
            neighborActivity.users.addAll(userList);
            neighborActivity.adapter.setUsers(neighborActivity.users);
            neighborActivity.adapter.notifyDataSetChanged();
            // An empty page leaves gender and distance as they were.
            if (!userList.isEmpty()) {
                neighborActivity.gender = result.getPageNumber();
                neighborActivity.distance = result.getDistance();
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        neighborActivity.listView.finishLoading();
    }

    @Override
    public void success(NearbyUserResp simpleBaseResp, Response response) {
        handleLoadMoreResult(simpleBaseResp, response);

    }

}
