/*
 * Reply for posts under a label; the getters read resultMap directly, so isValid must be true
 * before they are called.
 */
package com.obrirel.cangqu.protocol.mode;

import java.util.List;

public class LabelPublishInfoResp {

	public int resultCode;
	public String message;
	public LabelResultMap resultMap;

	public String getMinId() {
		return resultMap.minId;
	}

	public List<CqPublishVO> getPublishList() {
		return resultMap.followsPublishList;
	}

	public boolean isValid() {
		return resultCode == 0 && null != resultMap && null != resultMap.followsPublishList;
	}

	/**
	 * Code 0 with an empty followsPublishList makes this and isValid both true; a nonzero code
	 * makes both false.
	 */
	public boolean successButEmptyData() {
		return resultCode == 0 && (null == resultMap || null == resultMap.followsPublishList || resultMap.followsPublishList.isEmpty());
	}

}
