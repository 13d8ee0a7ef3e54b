/*
 * Payload with the banner list CqBannerAdResp exposes and a minId string.
 */
package com.obrirel.cangqu.protocol.mode;

import java.util.List;

class CqBannerAdResultMap {
    public List<CqBannerAd> banners;
    public String  minId;
}
