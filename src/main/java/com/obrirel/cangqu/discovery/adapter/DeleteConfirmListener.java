/*
 * Runs when the user confirms the delete dialog. It passes the comment and row position captured
 * by the long-click listener to the adapter's deleteComment, which sends the delete request.
 */
package com.obrirel.cangqu.discovery.adapter;

import com.obrirel.cangqu.widget.ConfirmListener;

class DeleteConfirmListener implements ConfirmListener {
    final EvaluationLongClickListener holder;

    DeleteConfirmListener(EvaluationLongClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onConfirm() {
        holder.adapter.deleteComment(holder.evaluation, holder.position);
    }
}
