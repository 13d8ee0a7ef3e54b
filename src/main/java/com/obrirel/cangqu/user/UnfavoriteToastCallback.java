/*
 * Runs when the remove-favorite success dialog completes and closes the share screen through its
 * finishWithAnimation.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.widget.CompleteListener;

class UnfavoriteToastCallback implements CompleteListener {
  final UnfavoriteCallback parent;

  UnfavoriteToastCallback(UnfavoriteCallback parent) {
    this.parent = parent;
  }

  @Override public void onComplete() {
    parent.activity.finishWithAnimation();
  }
}
