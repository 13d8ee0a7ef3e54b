/*
 * One page of delivery addresses and its minId; owner is final and set to the response passed to
 * the constructor.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqOrderAddressVO;

import java.util.List;

class OrderAddressMap {

	final OrderAddressResp owner;
	public List<CqOrderAddressVO> dataList;
	public String minId;

	OrderAddressMap(OrderAddressResp host) {
		this.owner = host;
	}

}
