/*
 * Holds the single identification record returned by the detail reply.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqIdentificationVO;

/**
 * Description : 鉴定详情信息Map
 */
class IdentifyDetailMap {

	public CqIdentificationVO identificationVO;
}
