/*
 * Holds the report reasons and sends report requests for a publication, a user or a comment.
 * loadReportReasons fetches reasons through ReportService, and ReportReasonCallback then replaces
 * reasons and repoints the adapter, so reasons should be loaded before reporting. Each report
 * method maps the chosen list position to its reason code and hands the LoadingDialog to a
 * per-type callback, which dismisses it.
 */
package com.obrirel.cangqu.user;

import android.content.Context;

import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.CqReportReason;
import com.obrirel.cangqu.protocol.service.ReportService;
import com.obrirel.cangqu.user.adapter.ReportReasonAdapter;
import com.obrirel.cangqu.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

class ReportController {
    /**
     * Used by the result callbacks to show dialogs, and cast to Activity by the dismiss listeners
     * to finish the screen.
     */
    Context context;
    /**
     * Starts empty and is replaced by the list from ReportReasonCallback. The adapter is kept
     * pointed at that same list.
     */
    List<CqReportReason> reasons;
    public ReportReasonAdapter adapter;

    public ReportController(Context context) {
        this.context = context;
        reasons = new ArrayList<CqReportReason>();
        adapter = new ReportReasonAdapter(this.context, reasons);
    }

    //获取举报理由
    public void loadReportReasons() {
        ProtocolManager.getInstance().getService(ReportService.class).getReportReason(new ReportReasonCallback(this));
    }

    //举报发布
    public void reportPublish2(int publishId, int selectPosition, LoadingDialog dialog) {
        // With no reasons loaded there is no code to send, so the caller's dialog is dismissed and
        // no request is made.
        if (reasons == null || reasons.size() == 0) {
            dialog.dismiss();
            return;
        }
        int userReportReasonCode = reasons.get(selectPosition).userReportReasonCode;
        ProtocolManager.getInstance().getService(ReportService.class).reportPublish(publishId, userReportReasonCode,
                new ReportPublishCallback(this, dialog));
    }


    /** 举报用户 */
    public void reportUser2(String userId, int selectPosition, LoadingDialog dialog) {
        if (reasons == null || reasons.size() == 0) {
            dialog.dismiss();
            return;
        }
        int userReportReasonCode = reasons.get(selectPosition).userReportReasonCode;

        ProtocolManager.getInstance().getService(ReportService.class).reportUser(userId, userReportReasonCode,
                new ReportUserCallback(this, dialog));
    }

    /** 举报其他人的评论 */
    public void reportOtherComment2(final String commentId, int selectPosition, LoadingDialog dialog) {
        int userReportReasonCode = reasons.get(selectPosition).userReportReasonCode;
        ProtocolManager.getInstance().getService(ReportService.class).reportOtherComment(commentId, userReportReasonCode,
                new ReportOtherCommentCallback(this, dialog));
    }

    /** 举报回答的评论 */
    public void reportAnswerComment2(String commentId, int selectPosition, LoadingDialog dialog) {
        int userReportReasonCode = reasons.get(selectPosition).userReportReasonCode;
        ProtocolManager.getInstance().getService(ReportService.class).reportAnswerComment(commentId, userReportReasonCode,
                new ReportAnswerCommentCallback(this, dialog));
    }
}
