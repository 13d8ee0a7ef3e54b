/*
 * Puts the first page of a user search from SearchController.searchUsers2 into the controller's
 * user list and adapter. A reply with content replaces the list and sets pageNumber to the reply's
 * page plus 1; a reply without content empties the list. A failure changes nothing, so the old
 * users stay shown while pageNumber is 0 and loadMoreUsers requests nothing.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.SearchUserResp;
import com.obrirel.cangqu.protocol.mode.User;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** handles the result of searching for users */

class SearchUsersCallback implements Callback<SearchUserResp>{

    final SearchController controller;

    SearchUsersCallback(SearchController controller){
        this.controller=controller;
    }

    @Override
    public void success(SearchUserResp searchUserResp, Response response) {
        handleUserResult(searchUserResp, response);
    }

    @Override
    public void failure(RetrofitError error) {

    }

    public void handleUserResult(SearchUserResp result, Response response) {
        if (result.hasContent()) {
            List<User> getUserList = result.getUserList();
            // The list is cleared and refilled in place, so the controller keeps the same list
            // object.
            controller.users.clear();
            controller.users.addAll(getUserList);
            controller.userAdapter.setUsers(controller.users);
            controller.userAdapter.notifyDataSetChanged();
            // Example: a reply for page 0 sets pageNumber to 1, which lets loadMoreUsers fetch
            // page 1.
            controller.pageNumber = result.getPageNumber() + 1;
        } else {
            controller.users.clear();
            controller.userAdapter.setUsers(controller.users);
            controller.userAdapter.notifyDataSetChanged();
        }
    }
}
