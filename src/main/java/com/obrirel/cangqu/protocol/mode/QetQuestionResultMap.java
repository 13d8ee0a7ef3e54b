/*
 * Page of question records; minId is a boxed Long here, so it may be null.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqQuestionVO;

import java.util.List;

class QetQuestionResultMap {

	public Long minId;

	public List<CqQuestionVO> dataList;

}
