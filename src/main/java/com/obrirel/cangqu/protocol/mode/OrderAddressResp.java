/*
 * Reply for delivery addresses; getOrderList and getMinId read resultMap unguarded, so call
 * isValidData first.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqOrderAddressVO;

import java.util.List;

/**
 * Description : 收货地址信息返回
 */
public class OrderAddressResp {

	public int resultCode;

	public OrderAddressMap resultMap;

	public String message;

	public boolean isSuccessButNoData() {
		return resultCode == 0 && (null == resultMap || null == resultMap.dataList || resultMap.dataList.isEmpty());
	}

	/**
	 * Accepts an empty list, unlike OrderRecordResp: code 0 with an empty list makes this and
	 * isSuccessButNoData both true.
	 */
	public boolean isValidData() {
		return resultCode == 0 && null != resultMap && null != resultMap.dataList;
	}

	public List<CqOrderAddressVO> getOrderList() {
		return resultMap.dataList;
	}

	public String getMinId() {
		return resultMap.minId;
	}

}
