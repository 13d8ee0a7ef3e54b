/*
 * Scroll listener for the expert list: the scroll direction picks the value of the publish-status
 * broadcast, and reaching the load-more point fetches the next page of savants.
 */
package com.obrirel.cangqu.user;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.obrirel.cangqu.scroll.RecyclerLoadMoreListener;
import com.obrirel.cangqu.utils.Utils;

class ExpertIdentifyScrollListener extends RecyclerLoadMoreListener {
  final ExpertIdentifyActivity activity;

  ExpertIdentifyScrollListener(ExpertIdentifyActivity activity,
      RecyclerView.LayoutManager layoutManager) {
    super(layoutManager);
    this.activity = activity;
  }

  @Override public void onScrollUp() {
    // Scrolling up always broadcasts false and scrolling down true, so the two directions send
    // opposite values.
    Utils.sendPublishStatusBroadcast(false);
  }

  @Override public void onScrollDown() {
    Utils.sendPublishStatusBroadcast(true);
  }

  @Override public void onLoadPage(int newstPos) {
    // The position argument is unused; the next page is found from the activity's keyword, which
    // the savant callbacks set to each page's min id.
    Log.i("debug", "loadMore");
    activity.loadSavantsByKeyword();
  }
}
