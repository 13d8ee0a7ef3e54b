/*
 * Confirming the dialog deletes the share screen's publish by passing its publish id to
 * deletePublish.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.widget.ConfirmListener;

class SharePublishCallback implements ConfirmListener {
  final UserShareActivity activity;

  SharePublishCallback(UserShareActivity activity) {
    this.activity = activity;
  }

  @Override public void onConfirm() {
    activity.deletePublish(activity.publish.getPublishId());
  }
}
