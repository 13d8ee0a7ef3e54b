/*
 * Reply for posts within a label, with its text in resultMessage rather than message; the getters
 * read resultMap unguarded.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;

import java.util.List;

public class PubInfoInLabelResp {

	public int resultCode;
	public String resultMessage;
	public PubResultMap resultMap;

	public String getMinId() {
		return resultMap.minId;
	}

	public List<CqPublishVOV2> getPublishList() {
		return resultMap.publishList;
	}

	public boolean isValid() {
		return resultCode == 0 && null != resultMap && null != resultMap.publishList;
	}

	/**
	 * Code 0 with an empty publishList makes this and isValid both true; a null resultMap makes
	 * only this true.
	 */
	public boolean successButEmptyData() {
		return resultCode == 0 && (null == resultMap || null == resultMap.publishList || resultMap.publishList.isEmpty());
	}

}
