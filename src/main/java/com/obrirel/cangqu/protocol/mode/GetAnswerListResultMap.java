/*
 * Package-private result body holding only the answer list.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqAnswerVO;

import java.util.List;

class GetAnswerListResultMap {
    public List<CqAnswerVO> dataList;
}
