/*
 * Wraps a single answer and its title. isValid checks that the answer is present but not the
 * title, so getTitle can return null even when it passes.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqAnswerVO;

/**
 * @Description 获取答案详情
 */
public class GetAnswerDetailResp {
    public int resultCode;
    public String message;
    public GetAnswerDetailResultMap resultMap;

    public CqAnswerVO getData() {
        return resultMap.answerDetail;
    }

    public String getTitle() {
        return resultMap.title;
    }

    public boolean isValid() {
        return resultCode == 0 && resultMap != null && resultMap.answerDetail != null;
    }
}
