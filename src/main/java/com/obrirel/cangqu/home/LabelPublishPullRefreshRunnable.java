/*
 * Replaces the label's publish list with a refreshed page on the UI thread. It also resets the
 * paging cursor to the page's minimum id, and shows or hides the activity-label info depending on
 * whether the response carries any.
 */
package com.obrirel.cangqu.home;

import com.obrirel.cangqu.protocol.PublishResp;

class LabelPublishPullRefreshRunnable implements Runnable {
    final LabelPublishPullRefreshCallback callback;
    final PublishResp resp;

    LabelPublishPullRefreshRunnable(LabelPublishPullRefreshCallback callback, PublishResp resp) {
        this.callback = callback;
        this.resp = resp;
    }

    @Override
    public void run() {
        // Clearing before adding makes this a full replacement rather than an append.
        callback.activity.publishList.clear();
        callback.activity.publishList.addAll(resp.getPublishList());
        callback.activity.keyword = resp.getMinId();
        callback.activity.activityLabelInfo = resp.getActivityLabelInfo();
        if(callback.activity.activityLabelInfo != null) {
            callback.activity.showActivityInfo();
        } else {
            callback.activity.hideActivityInfo();
        }
        // The adapter is notified and the grid resized only after every field has been updated.
        callback.activity.publishAdapter.notifyDataSetChanged();
        LabelDetailPublishActivity.setGridViewHeight(callback.activity.gridView, callback.activity.publishList);
    }
}
