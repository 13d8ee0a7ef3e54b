/*
 * Package-private result body holding one question detail.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqQuestionVO;

class GetQuestionDetailResultMap {
    CqQuestionVO detail;
}
