/*
 * Swaps the activity's publish list for the reloaded response, then updates searchKeyword, the
 * label activity info section, the adapter, the grid height and the shown total count.
 */
package com.obrirel.cangqu.home;

import com.obrirel.cangqu.protocol.PublishResp;

class HomeLabelReloadRunnable implements Runnable {
    final HomeLabelReloadCallback owner;
    final PublishResp resp;

    HomeLabelReloadRunnable(HomeLabelReloadCallback owner, PublishResp resp) {
        this.owner = owner;
        this.resp = resp;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The list is cleared first, so after this run it holds exactly the response's publishes.
        this.owner.activity.publishes.clear();
        this.owner.activity.publishes.addAll(this.resp.getPublishList());
        this.owner.activity.searchKeyword = this.resp.getMinId();
        this.owner.activity.activityInfo = this.resp.getActivityLabelInfo();
        // A missing activity label info hides its section instead of leaving stale content shown.
        if (this.owner.activity.activityInfo != null) {
            this.owner.activity.showActivityInfo();
        } else {
            this.owner.activity.hideActivityInfo();
        }
        this.owner.activity.publishAdapter.notifyDataSetChanged();
        HomeLabelDetailActivity.adjustGridHeight(this.owner.activity.gridView, this.owner.activity.publishes);
        this.owner.activity.updatePublishCount(this.resp.getTotalCount());
    }
}
