/*
 * Asks the subscribed screen to load more labels when its list comes to rest with the last row
 * visible; the base tracker's bookkeeping runs first through super.
 */
package com.obrirel.cangqu.user;

import android.widget.AbsListView;

import com.obrirel.cangqu.scroll.ScrollDistanceTracker;

class MySubscribedScrollListener extends ScrollDistanceTracker {

  final MySubscribedActivity subscribedActivity;

  MySubscribedScrollListener(MySubscribedActivity mySubscribedActivity) {
    this.subscribedActivity = mySubscribedActivity;
  }
  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    super.onScrollStateChanged(view, scrollState);
    // For example, with 20 rows, loading starts only once position 19 is visible and scrolling has
    // stopped.
    if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
        && (view.getLastVisiblePosition() == view.getCount() - 1)){
      subscribedActivity.loadMoreLabels();
    }
  }


}
