/*
 * Reply for a single product; getMagicShopList returns one CqProductVO rather than a list and
 * needs isValidData to be true first.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqProductVO;

public class MagicShopDetailResp {

	public int resultCode;
	public String message;

	public MagicShopDetailMap resultMap;

	public boolean isValidData() {
		return resultCode == 0 && null != resultMap && null != resultMap.productVO;
	}

	public CqProductVO getMagicShopList() {
		return resultMap.productVO;
	}
}
