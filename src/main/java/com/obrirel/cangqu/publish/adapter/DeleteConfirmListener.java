/*
 * Runs after the delete dialog is confirmed and removes the image at the click listener's stored
 * position from that listener's adapter.
 */
package com.obrirel.cangqu.publish.adapter;

import com.obrirel.cangqu.widget.ConfirmListener;

class DeleteConfirmListener implements ConfirmListener {
    final DeleteClickListener listener;

    DeleteConfirmListener(DeleteClickListener listener) {
        this.listener = listener;
    }

    @Override public void onConfirm() {
        listener.adapter.removeImage(listener.position);
    }
}
