/*
 * Reply carrying one OssVo; getOssObject reads resultMap unguarded, so isValidData must be true
 * first.
 */
package com.obrirel.cangqu.protocol.mode;

public class OssObjectResp {

	public int resultCode;
	
	public OssObject resultMap;

	public String message;

	public boolean isValidData() {
		return resultCode == 0 && null != resultMap && null != resultMap.ossAccessObject;
	}

	public OssVo getOssObject() {
		return resultMap.ossAccessObject;
	}
}
