/*
 * Click listener that finishes the subscribed screen's activity on any click, whichever view it is
 * attached to.
 */
package com.obrirel.cangqu.user;

import android.view.View;

class MySubscribedBackListener implements View.OnClickListener {

  final MySubscribedActivity subscribedActivity;

  MySubscribedBackListener (MySubscribedActivity mySubscribedActivity) {
    this.subscribedActivity = mySubscribedActivity;
  }
  @Override
  public void onClick(View v) {
    subscribedActivity.finish();
  }

}
