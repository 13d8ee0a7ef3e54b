/*
 * Runnable that the timed dialog posts so the dialog closes after the delay and the optional
 * completion listener is then notified.
 */
package com.obrirel.cangqu.widget;

import android.app.Dialog;
import android.content.Context;

import com.obrirel.cangqu.CangquBaseActivity;

final class DelayedDismiss implements Runnable {
    final Context context;
    final Dialog dialog;
    final CompleteListener listener;

    DelayedDismiss(Context context, Dialog dialog, CompleteListener listener) {
        this.context = context;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The activity is checked again because it may have been destroyed during the delay; in
        // that case the dialog is left alone and the listener is not called.
        if (context instanceof CangquBaseActivity && !((CangquBaseActivity) context).isDestroyed()) {
            dialog.dismiss();

            if (listener != null) {
                listener.onComplete();
            }
        }
    }
}
