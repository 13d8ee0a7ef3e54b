/*
 * Completion hook for the success dialog shown by AddressSaveCallback; it reaches the edit
 * activity through that callback and calls finishWithResult on it.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.widget.CompleteListener;

class AddressSaveDialogListener implements CompleteListener {

    final AddressSaveCallback addressSaveCallback;

    AddressSaveDialogListener(AddressSaveCallback callback) {
        this.addressSaveCallback = callback;
    }

    @Override
    public void onComplete() {
        addressSaveCallback.addressEditActivity.finishWithResult();
    }
}
