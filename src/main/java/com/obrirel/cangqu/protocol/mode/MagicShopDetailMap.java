/*
 * Holds one product record; owner is final and set to the response given at construction.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqProductVO;

class MagicShopDetailMap {

	final MagicShopDetailResp owner;
	public CqProductVO productVO;

	MagicShopDetailMap(MagicShopDetailResp host) {
		this.owner = host;
	}

}
