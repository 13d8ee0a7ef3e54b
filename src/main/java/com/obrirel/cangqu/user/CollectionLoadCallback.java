/*
 * Loads the first page of collected items into UserCollectionActivity and replaces the held list.
 * Each path first signals the handler to stop the refresh spinner and dismisses the loading
 * dialog. A valid response also sets lastCollectId from its minimum id, the cursor that
 * CollectionMoreCallback also moves.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.CqCollectVO;
import com.obrirel.cangqu.protocol.mode.UserCollectionResp;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CollectionLoadCallback implements Callback<UserCollectionResp> {

    final UserCollectionActivity userCollectionActivity;

    CollectionLoadCallback(UserCollectionActivity activity) {
        this.userCollectionActivity = activity;
    }

    @Override
    public void success(UserCollectionResp userCollectionResp, Response response) {
        onCollectionLoaded(userCollectionResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        userCollectionActivity.handler.sendEmptyMessage(0);
        userCollectionActivity.dismissLoadingDialog();
    }

    public void onCollectionLoaded(UserCollectionResp resp, Response response) {
        userCollectionActivity.handler.sendEmptyMessage(0);
        userCollectionActivity.dismissLoadingDialog();
        // With valid content, 12 held collects and 8 returned leave 8, because the list is cleared
        // before addAll. The adapter is then given the activity's list and redrawn.
        if (resp.isContentValid()) {
            List<CqCollectVO> collects = resp.getCollectionList();
            userCollectionActivity.collects.clear();
            userCollectionActivity.collects.addAll(collects);
            userCollectionActivity.lastCollectId = resp.getMinId();
            userCollectionActivity.collectAdapter.setCollects(userCollectionActivity.collects);
            userCollectionActivity.collectAdapter.notifyDataSetChanged();
        }
    }
}
