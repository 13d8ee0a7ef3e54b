/*
 * The counterpart of DisableTextRunnable: recolors CollectionAskActivity's submit text with
 * fragment_background_blue and makes it clickable again, packaged so it can be posted.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.R;

class EnableTextRunnable implements Runnable {
    final CollectionAskActivity activity;

    EnableTextRunnable(CollectionAskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.submitText.setTextColor(activity.getResources().getColor(R.color.fragment_background_blue));
        activity.submitText.setClickable(true);
    }
}
