package com.obrirel.cangqu.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Listener to dismiss popup menu windows when the user touch outside the popup
 * window.
 */
class PopupTouchDismissListener implements View.OnTouchListener {
    final BasePopupWindow   owner;

    PopupTouchDismissListener(BasePopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        boolean result;
        final int action = e.getAction();
        final int code = MotionEvent.ACTION_OUTSIDE;

        // Only ACTION_OUTSIDE dismisses the window and consumes the event; other touches return
        // false and are handled normally.
        if (action == code) {
            this.owner.popupWindow.dismiss();
            result = true;
        } else {
            result = false;
        }

        return result;
    }

}
