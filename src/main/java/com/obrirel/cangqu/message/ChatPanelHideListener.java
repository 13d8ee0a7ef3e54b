/*
 * On any click, hides the expression layout, expression panel and more menu, shows moreLayout and
 * makes extraLayout invisible. ChatTouchListener applies the same five changes and also hides the
 * keyboard.
 */
package com.obrirel.cangqu.message;

import android.view.View;

class ChatPanelHideListener implements View.OnClickListener {
    final ChatActivity activity;

    ChatPanelHideListener(ChatActivity activity) {
        this.activity = activity;
    }

    public void onClick(android.view.View v) {
        activity.expressionLayout.setVisibility(View.GONE);
        activity.moreLayout.setVisibility(View.VISIBLE);
        activity.extraLayout.setVisibility(View.INVISIBLE);
        activity.moreMenu.setVisibility(View.GONE);
        activity.expressionPanel.setVisibility(View.GONE);
    }
}
