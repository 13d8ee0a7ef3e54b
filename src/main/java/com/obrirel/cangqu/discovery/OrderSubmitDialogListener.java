/*
 * Finishes the ConfirmOrderActivity held by the OrderSubmitCallback that created it, once the
 * success dialog completes.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.widget.CompleteListener;

class OrderSubmitDialogListener implements CompleteListener {

    final OrderSubmitCallback callerCallback;

    OrderSubmitDialogListener(OrderSubmitCallback callerCallback) {
        this.callerCallback = callerCallback;
    }

    @Override
    public void onComplete() {
        callerCallback.activity.finish();
    }

}
