/*
 * Recolors CollectionAskActivity's submit text with color_usercenter_linebut and makes it
 * unclickable, which blocks further taps; as a Runnable it can be posted.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.R;

class DisableTextRunnable implements Runnable {
    final CollectionAskActivity activity;

    DisableTextRunnable(CollectionAskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.submitText.setTextColor(activity.getResources().getColor(R.color.color_usercenter_linebut));
        activity.submitText.setClickable(false);
    }
}
