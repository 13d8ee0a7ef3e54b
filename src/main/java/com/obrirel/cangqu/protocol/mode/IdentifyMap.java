/*
 * One page of identification records, plus the minId that IdentifyResp returns from getMInId.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqIdentificationVO;

import java.util.List;

/**
 * Description : 鉴定信息Map
 */
class IdentifyMap {

	public List<CqIdentificationVO> dataList;

	public String minId;
}
