/*
 * Reply for one identification record; isValidData checks for code 0 and a non-null record, and
 * getIdentify relies on that check because it reads resultMap unguarded.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqIdentificationVO;

/**
 * Description : 鉴定详情信息返回
 */
public class IdentifyDetailResp {

	public int resultCode;
	public String message;
	public IdentifyDetailMap resultMap;

	public boolean isValidData() {
		return resultCode == 0 && null != resultMap && null != resultMap.identificationVO;
	}

	public CqIdentificationVO getIdentify() {
		return resultMap.identificationVO;
	}
}
