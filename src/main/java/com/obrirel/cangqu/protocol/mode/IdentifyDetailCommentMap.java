/*
 * One page of identification evaluation comments, plus the minId that IdentifyDetailCommentResp
 * returns from getMidId.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqIdentificationEvaluationVO;

import java.util.List;

/**
 * Description : 鉴定评论Map
 */
class IdentifyDetailCommentMap {

	public List<CqIdentificationEvaluationVO> dataList;

	public String minId;
}
