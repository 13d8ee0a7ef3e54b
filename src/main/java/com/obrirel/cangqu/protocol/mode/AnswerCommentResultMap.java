/*
 * Payload holding a list of answer comments and a minId string.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqAnswerCommentVO;

import java.util.List;

class AnswerCommentResultMap {
    public List<CqAnswerCommentVO> list;
    public String minId;
}
