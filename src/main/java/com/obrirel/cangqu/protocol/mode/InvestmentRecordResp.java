/*
 * Reply for shell in/out records; getInvestmentRecordList and getMinId read resultMap without
 * checks, so isValid should be true first.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqInvestmentRecordVO;

import java.util.List;

/**
 * Description : 出入壳记录信息信息返回
 */
public class InvestmentRecordResp {

	public int resultCode;
	public String message;
	public InvestmentRecordMap resultMap;

	public List<CqInvestmentRecordVO> getInvestmentRecordList() {
		return resultMap.dataList;
	}

	public String getMinId() {
		return resultMap.minId;
	}

	public boolean isValid() {
		return resultCode == 0 && null != resultMap && null != resultMap.dataList;
	}

	/**
	 * Code 0 with an empty list makes this and isValid both true; code 0 with a null resultMap
	 * makes only this true.
	 */
	public boolean successButEmptyData() {
		return resultCode == 0 && (null == resultMap || null == resultMap.dataList || resultMap.dataList.isEmpty());
	}

}
