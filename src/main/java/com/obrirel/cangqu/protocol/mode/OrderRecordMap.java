/*
 * One page of order records and its minId; owner is final and set to the response passed to the
 * constructor.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqOrderVO;

import java.util.List;

class OrderRecordMap {

	final OrderRecordResp owner;
	public List<CqOrderVO> dataList;
	public String minId;

	OrderRecordMap(OrderRecordResp host) {
		this.owner = host;
	}

}
