/*
 * Handles the reply to SearchController.loadMoreUsers. It stops the loading indicator and, when
 * the response has content, appends its users to the controller's list and redraws the user
 * adapter.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.SearchUserResp;
import com.obrirel.cangqu.protocol.mode.User;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** appends the next page of a user search */

class LoadMoreUsersCallback implements Callback<SearchUserResp> {

    final SearchController controller;

    LoadMoreUsersCallback(SearchController controller){
        this.controller=controller;
    }

    @Override
    public void success(SearchUserResp searchUserResp, Response response) {
        handleMoreUsersResult(searchUserResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        controller.stopLoading();
    }

    public void handleMoreUsersResult(SearchUserResp result, Response response) {
        controller.stopLoading();
        if (result.hasContent()) {
            List<User> users = result.getUserList();
            controller.users.addAll(users);
            controller.userAdapter.setUsers(controller.users);
            controller.userAdapter.notifyDataSetChanged();
            // An empty page leaves pageNumber unchanged, so the next load requests the same page.
            // Example: a reply for page 1 with two users sets pageNumber to 2; an empty reply
            // keeps it at 1.
            if (!users.isEmpty()) {
                controller.pageNumber = result.getPageNumber() + 1;
            }
        }
    }
}
