/*
 * Click handler for the fans screen's title bar; only the back button acts, finishing the screen
 * with a back-out animation.
 */
package com.obrirel.cangqu.user;

import android.view.View;

import com.obrirel.cangqu.R;

class FansListClickListener implements android.view.View.OnClickListener {
  final FansListActivity activity;

  FansListClickListener(FansListActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.title_left_back:
        // Skipped when already finishing, so a second tap does not finish again or replay the
        // transition.
        if (!activity.isFinishing()) {
          activity.finish();
          activity.overridePendingTransition(0, R.anim.page_back_out);
        }
        break;
      default:
        break;
    }
  }
}
