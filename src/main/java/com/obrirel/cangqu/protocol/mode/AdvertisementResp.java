/*
 * Wraps result code, message and AdvertisementMap; isValidData passes only for code 0 with both
 * map and ad present, which getAdvertisementVO needs because it reads resultMap.ad directly.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.AdvertisementVO;

public class AdvertisementResp {


    public String message;       //错误码描述
    public int resultCode;       //错误码
    public AdvertisementMap resultMap;  //请求结果数据

    public AdvertisementVO getAdvertisementVO() {
        return resultMap.ad;
    }
    public boolean isValidData() {
        return resultCode == 0 && resultMap != null && resultMap.ad!= null;
    }
}
