/*
 * Runs when the user accepts the adopt confirmation, and sends the adopt request through the
 * holder's acceptComment.
 */
package com.obrirel.cangqu.discovery.holder;

import com.obrirel.cangqu.widget.ConfirmListener;

class AdoptConfirmListener implements ConfirmListener {
    final EvaluationItemHolder holder;

    AdoptConfirmListener(EvaluationItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onConfirm() {
        holder.acceptComment();
    }
}
