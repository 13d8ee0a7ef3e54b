/*
 * Reply for a pop-up; isValidData checks for code 0 and a non-null popUp, which getActivityVo then
 * returns without a check of its own.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.PopVO;

public class PopResp {

	public int resultCode;
	
	public Pop resultMap;

	public String message;

	public boolean isValidData() {
		return resultCode == 0 && null != resultMap && null != resultMap.popUp;
	}
	
	public PopVO getActivityVo() {
		return resultMap.popUp;
	}
}
