/*
 * One page of product records and its minId, tied through the final owner field to the list
 * response passed in.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqProductVO;

import java.util.List;

class MagicShopMap {

	final MagicShopListResp owner;
	public List<CqProductVO> dataList;
	public String minId;

	MagicShopMap(MagicShopListResp host) {
		this.owner = host;
	}

}
