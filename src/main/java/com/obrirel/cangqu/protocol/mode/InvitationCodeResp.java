/*
 * Reply carrying one invitation code inside a CodeVO; call getCode only after isValidData returns
 * true, because getCode reads resultMap without a null check.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.Code;

public class InvitationCodeResp {

	public int resultCode;
	
	public String message;
	
	public CodeVO resultMap;
	
	public boolean isValidData() {
		return resultCode == 0 && null != resultMap && null != resultMap.code;
	}
	
	public Code getCode() {
		return resultMap.code;
	}

}
