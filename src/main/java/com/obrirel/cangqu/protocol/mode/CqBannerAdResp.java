/*
 * Wraps result code, message and CqBannerAdResultMap; isValid requires code 0 and a banner list,
 * and getBannerList reads resultMap directly, so isValid must pass first.
 */
package com.obrirel.cangqu.protocol.mode;

import java.util.List;

public class CqBannerAdResp {
    public String message;//错误码描述
    public int resultCode; //错误码
    public CqBannerAdResultMap resultMap;

    public List<CqBannerAd> getBannerList() {
        return resultMap.banners;
    }

    public boolean isValid() {
        return resultCode == 0 && resultMap != null && resultMap.banners != null;
    }

}
