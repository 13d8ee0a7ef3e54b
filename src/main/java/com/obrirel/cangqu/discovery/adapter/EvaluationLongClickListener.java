/*
 * Handles a long press on an evaluation row. A delete confirmation is shown only when the
 * signed-in user wrote that comment. The dialog's listener reads this object's adapter, comment
 * and position to request the deletion.
 */
package com.obrirel.cangqu.discovery.adapter;

import android.view.View;

import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.protocol.mode.vo.CqIdentificationEvaluationVO;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

class EvaluationLongClickListener implements View.OnLongClickListener {
    final EvaluationListAdapter adapter;
    final CqIdentificationEvaluationVO evaluation;
    final int position;

    EvaluationLongClickListener(EvaluationListAdapter adapter, CqIdentificationEvaluationVO evaluation, int position) {
        this.adapter = adapter;
        this.evaluation = evaluation;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        User currentUser = UserSession.getInstance().getUser();
        // User ids are compared as strings, so the comment's numeric user id is turned into text
        // first. A signed-out user, with a null user, gets no dialog.
        if (currentUser != null && currentUser.getUserId().equals(evaluation.getUserId() + "")) {
            RegionPickerDialogs.showConfirmDialog(
                    adapter.context,
                    "确定要删除你的评论吗？",
                    new DeleteConfirmListener(this)
            );
        }
        // Returning true consumes the long press in every case, including when no dialog is shown.
        return true;
    }
}
