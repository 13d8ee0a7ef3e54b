/*
 * Package-private result body pairing a title with one answer.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqAnswerVO;

class GetAnswerDetailResultMap {
    public String title;
    public CqAnswerVO answerDetail;
}
