/*
 * Wraps result code, message and a map that carries one asset record and a list of card bindings,
 * with a separate validity check for each part. assetHasValidData guards getAssetVO, and
 * cardHasValidData guards getCardVO, which yields only the first card.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqInvestmentAssetVO;
import com.obrirel.cangqu.protocol.mode.vo.CqInvestmentCardBindVO;

import java.util.List;

public class AssetCenterResp {

    public String message;       // 错误描述
    public int resultCode;            // 请求结果码，0:成功返回；其他:错误码
    public AssetCenterMap resultMap;

    public boolean assetHasValidData() {
        return resultCode == 0 && resultMap != null && resultMap.assetVO != null;
    }

    public boolean cardHasValidData() {
        return resultCode == 0 && resultMap != null && resultMap.cardDataList != null
                && !resultMap.cardDataList.isEmpty();
    }

    public CqInvestmentAssetVO getAssetVO() {
        return resultMap.assetVO;
    }

    public CqInvestmentCardBindVO getCardVO() {
        // Returns null when the list is absent, but get(0) throws on an empty list, and both
        // branches need resultMap non-null, so call cardHasValidData first.
        return (null == resultMap.cardDataList) ? null : resultMap.cardDataList.get(0);
    }

    class AssetCenterMap {
        CqInvestmentAssetVO assetVO;
        List<CqInvestmentCardBindVO> cardDataList;
    }
}
