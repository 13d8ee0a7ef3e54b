package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqInvestmentProjectVO;

import java.util.List;

/**
 * 典藏宝项目列表返回, paged by minId, with the banners shown above the list.
 */
public class TreasureProjectResp {

    public String message;
    public int resultCode;
    public TreasureProjectMap resultMap;

    public boolean isValidData() {
        return resultCode == 0 && resultMap != null && resultMap.dataList != null;
    }

    public boolean successButNoData() {
        return resultCode == 0 && (resultMap == null || resultMap.dataList == null || resultMap.dataList.isEmpty());
    }

    /**
     * The getters read resultMap unchecked, so call isValidData() first.
     */
    public List<CqInvestmentProjectVO> getProjectList() {
        return resultMap.dataList;
    }

    public String getMinId() {
        return resultMap.minId;
    }

    /**
     * May be null when the reply has no banners.
     */
    public List<CqBannerAd> getBannerList() {
        return resultMap.bannerList;
    }

    static class TreasureProjectMap {
        List<CqInvestmentProjectVO> dataList;
        String minId;
        List<CqBannerAd> bannerList;
    }
}
