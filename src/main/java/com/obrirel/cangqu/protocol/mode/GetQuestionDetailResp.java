/*
 * Wraps one question. getData needs resultMap to be set, so test isValid first; it also confirms
 * that the question itself is present.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqQuestionVO;

/**
 * @Description 获取问题详情
 */
public class GetQuestionDetailResp {
    public int resultCode;
    public String message;
    public GetQuestionDetailResultMap resultMap;

    public CqQuestionVO getData() {
        return resultMap.detail;
    }

    public boolean isValid() {
        return resultCode == 0 && resultMap != null && resultMap.detail != null;
    }
}
