/*
 * Payload whose ad field AdvertisementResp returns and requires non-null.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.AdvertisementVO;

class AdvertisementMap {

    public AdvertisementVO ad;
}
