package com.obrirel.cangqu.message;

import android.view.View;

/**
 * Close button handler that simply finishes the appraisal notification activity.
 */
class MessageIdentifyCloseListener implements View.OnClickListener {
    final MessageIdentifyActivity activity;

    MessageIdentifyCloseListener(MessageIdentifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
