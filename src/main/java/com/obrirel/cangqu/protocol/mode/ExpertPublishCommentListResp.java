/*
 * Wraps a page of expert comments and its minId. Both getters dereference resultMap without a
 * check, so test isContentValid or successButNoData first.
 */
package com.obrirel.cangqu.protocol.mode;

import java.util.List;

// 页面专家作品评论
public class ExpertPublishCommentListResp {
    public int resultCode;
    public String message;
    public ExpertPublishCommentListResultMap resultMap;

    public List<CqCommentVO> getExpertCommentList() {
        return resultMap.expertAdvice;
    }

    public String getMinId() {
        return resultMap.minId;
    }

    public boolean isContentValid() {
        return resultCode == 0 && resultMap != null && resultMap.expertAdvice != null;
    }

    /**
     * When resultCode is 0 and the list is present but empty, this and isContentValid are both
     * true.
     */
    public boolean successButNoData() {
        return resultCode == 0 && (resultMap == null || resultMap.expertAdvice == null ||
                resultMap.expertAdvice.isEmpty());
    }
}
