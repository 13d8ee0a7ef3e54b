/*
 * Reply for a list of identification comments. Both getters read resultMap directly, so check
 * isValidData first.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqIdentificationEvaluationVO;

import java.util.List;

/**
 * Description : 鉴定评论信息返回
 */
public class IdentifyDetailCommentResp {

	public String message;

	public int resultCode;

	public IdentifyDetailCommentMap resultMap;

	public List<CqIdentificationEvaluationVO> getCommentList() {
		return resultMap.dataList;
	}

	public String getMidId() {
		return resultMap.minId;
	}

	public boolean isValidData() {
		return resultCode == 0 && null != resultMap && null != resultMap.dataList;
	}

	/**
	 * Unlike isValidData, this also counts an empty list: code 0 with an empty list makes both
	 * true, while code 0 with a null map makes only this true.
	 */
	public boolean successButNoData() {
		return resultCode == 0 && (null == resultMap || null == resultMap.dataList || resultMap.dataList.isEmpty());
	}
}
