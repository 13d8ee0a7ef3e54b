/*
 * Appends the next page of collected items to UserCollectionActivity. The load-more state is ended
 * on every path. Valid content extends the shared collects list and moves lastCollectId to the
 * response's minimum id, and the adapter is pointed at that list again before it redraws.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.CqCollectVO;
import com.obrirel.cangqu.protocol.mode.UserCollectionResp;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CollectionMoreCallback implements Callback<UserCollectionResp> {

    final UserCollectionActivity userCollectionActivity;

    CollectionMoreCallback(UserCollectionActivity activity) {
        this.userCollectionActivity = activity;
    }

    @Override
    public void success(UserCollectionResp userCollectionResp, Response response) {
        onCollectionMoreLoaded(userCollectionResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        userCollectionActivity.collectListView.onLoadMoreComplete();
    }

    public void onCollectionMoreLoaded(UserCollectionResp resp, Response response) {
        userCollectionActivity.collectListView.onLoadMoreComplete();
        // A null body only ends load-more. The two checks run one after the other: valid content
        // appends (8 held plus 8 returned gives 16), and a success with no data sets lastCollectId
        // to "".
        if (resp != null) {
            if (resp.isContentValid()) {
                List<CqCollectVO> collects = resp.getCollectionList();
                userCollectionActivity.collects.addAll(collects);
                userCollectionActivity.lastCollectId = resp.getMinId();
                userCollectionActivity.collectAdapter.setCollects(userCollectionActivity.collects);
                userCollectionActivity.collectAdapter.notifyDataSetChanged();
            }
            if (resp.successButNoData()) {
                userCollectionActivity.lastCollectId = "";
            }
        }
    }
}
