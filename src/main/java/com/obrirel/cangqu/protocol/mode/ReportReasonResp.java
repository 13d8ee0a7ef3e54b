/*
 * Reply holding report reasons; getReportReason reads them whatever resultCode says.
 */
package com.obrirel.cangqu.protocol.mode;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报原因列表返回.
 */
public class ReportReasonResp {

    public String message;
    public int resultCode;
    public ReportReasonMap resultMap;

    /**
     * Never null: a reply without reasons gives an empty list.
     */
    public List<CqReportReason> getReportReason() {
        // Either level missing yields a fresh empty list; otherwise the reply's own list is
        // returned, not a copy.
        if (resultMap == null || resultMap.reasons == null) {
            return new ArrayList<CqReportReason>();
        }
        return resultMap.reasons;
    }

    static class ReportReasonMap {
        List<CqReportReason> reasons;
    }
}
