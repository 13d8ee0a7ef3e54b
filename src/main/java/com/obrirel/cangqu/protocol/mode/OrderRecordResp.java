/*
 * Reply for order records; the two getters read resultMap without a null check, so they assume
 * isValidData returned true.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqOrderVO;

import java.util.List;

/**
 * Description : 下单记录信息返回
 */
public class OrderRecordResp {

	public int resultCode;

	public OrderRecordMap resultMap;

	public String message;

	public boolean isSuccessButNoData() {
		return resultCode == 0 && (null == resultMap || null == resultMap.dataList || resultMap.dataList.isEmpty());
	}

	/**
	 * Requires a non-empty list, so at code 0 this and isSuccessButNoData never agree; for
	 * example, an empty list gives false here and true there.
	 */
	public boolean isValidData() {
		return resultCode == 0 && null != resultMap && null != resultMap.dataList && !resultMap.dataList.isEmpty();
	}

	public List<CqOrderVO> getOrderRecordList() {
		return resultMap.dataList;
	}

	public String getMinId() {
		return resultMap.minId;
	}
}
