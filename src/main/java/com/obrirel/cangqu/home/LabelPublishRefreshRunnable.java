/*
 * Swaps the label's publish list for a fresh page on the UI thread. It then points the keyword
 * cursor at the page's minimum id, and shows or hides the activity-label info depending on whether
 * the response includes it.
 */
package com.obrirel.cangqu.home;

import com.obrirel.cangqu.protocol.PublishResp;

class LabelPublishRefreshRunnable implements Runnable {
    final LabelPublishRefreshCallback callback;
    final PublishResp resp;

    LabelPublishRefreshRunnable(LabelPublishRefreshCallback callback, PublishResp resp) {
        this.callback = callback;
        this.resp = resp;
    }

    @Override
    public void run() {
        // Clearing first means the refreshed page replaces the old list instead of extending it.
        callback.activity.publishList.clear();
        callback.activity.publishList.addAll(resp.getPublishList());
        callback.activity.keyword = resp.getMinId();
        callback.activity.activityLabelInfo = resp.getActivityLabelInfo();
        if(callback.activity.activityLabelInfo != null) {
            callback.activity.showActivityInfo();
        } else {
            callback.activity.hideActivityInfo();
        }
        // The adapter notification and grid resize come last, so they see the final list and label
        // info.
        callback.activity.publishAdapter.notifyDataSetChanged();
        LabelDetailPublishActivity.setGridViewHeight(callback.activity.gridView, callback.activity.publishList);
    }
}
