/*
 * Wraps result code, message and CampDetailMap; isValidData requires code 0 and a non-null campVO,
 * which getCqCampDetail needs as it reads resultMap directly.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqCampVO;

public class CampDetailResp {
    public String message;       //错误码描述
    public int resultCode;       //错误码
    public CampDetailMap resultMap;  //请求结果数据

    public CqCampVO getCqCampDetail() {
        return resultMap.campVO;
    }

    public boolean isValidData() {
        return (resultCode == 0 && resultMap != null && resultMap.campVO != null);
    }
}
