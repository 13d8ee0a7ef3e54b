/*
 * Touch listener that hides the soft keyboard and collapses the expression and more panels on
 * every touch. It returns false so the event still reaches the view's own handling.
 */
package com.obrirel.cangqu.message;

import android.view.View;

class ChatTouchListener implements android.view.View.OnTouchListener {
    final ChatActivity activity;

    ChatTouchListener(ChatActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(android.view.View v, android.view.MotionEvent event) {
        activity.hideKeyboard();
        activity.expressionLayout.setVisibility(View.GONE);
        activity.moreLayout.setVisibility(View.VISIBLE);
        activity.extraLayout.setVisibility(View.INVISIBLE);
        activity.moreMenu.setVisibility(View.GONE);
        activity.expressionPanel.setVisibility(View.GONE);
        return false;
    }
}
