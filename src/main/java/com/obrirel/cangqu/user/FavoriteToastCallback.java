/*
 * Runs when the favorite success dialog completes and closes the share screen through its
 * finishWithAnimation.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.widget.CompleteListener;

class FavoriteToastCallback implements CompleteListener {
  final FavoriteCallback parent;

  FavoriteToastCallback(FavoriteCallback parent) {
    this.parent = parent;
  }

  @Override public void onComplete() {
    parent.activity.finishWithAnimation();
  }
}
