/*
 * One page of shell in/out records and its minId; owner is final and set once to the response
 * passed to the constructor.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqInvestmentRecordVO;

import java.util.List;

class InvestmentRecordMap {

	final InvestmentRecordResp owner;
	List<CqInvestmentRecordVO> dataList;
	String minId;

	InvestmentRecordMap(InvestmentRecordResp host) {
		this.owner = host;
	}

}
