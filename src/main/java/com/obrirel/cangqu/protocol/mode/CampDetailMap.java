/*
 * Payload whose campVO CampDetailResp returns once isValidData confirms it is non-null.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqCampVO;

class CampDetailMap {
    public CqCampVO campVO; // 官方征集详情
}
