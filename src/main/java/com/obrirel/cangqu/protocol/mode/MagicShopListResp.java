/*
 * Reply for a page of products, with a list and a minId; both getters read resultMap unguarded.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqProductVO;

import java.util.List;

public class MagicShopListResp {

	public int resultCode;
	public String message;
	public MagicShopMap resultMap;

	public boolean isSuccessButNoData() {
		return resultCode == 0 && (null == resultMap || null == resultMap.dataList || resultMap.dataList.isEmpty());
	}

	/**
	 * Requires a non-empty list, so at code 0 exactly one of this and isSuccessButNoData is true;
	 * for example, an empty list gives false here and true there.
	 */
	public boolean isValidData() {
		return resultCode == 0 && null != resultMap && null != resultMap.dataList && !resultMap.dataList.isEmpty();
	}

	public List<CqProductVO> getMagicShopList() {
		return resultMap.dataList;
	}

	public String getMinId() {
		return resultMap.minId;
	}

}
