/*
 * Runs when the inquiry success dialog completes and closes the share screen through its
 * finishWithAnimation.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.widget.CompleteListener;

class InquiryToastCallback implements CompleteListener {
  final InquiryRequestCallback parent;

  InquiryToastCallback(InquiryRequestCallback parent) {
    this.parent = parent;
  }

  @Override public void onComplete() {
    parent.activity.finishWithAnimation();
  }
}
