/*
 * Wraps the explore data: recommended users, activities and camps, all in one result map. isValid
 * checks only resultCode and resultMap, so a valid response can still return null from any list
 * getter. Each getter throws if resultMap itself is null.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.ActivityLabelInfoVO;
import com.obrirel.cangqu.protocol.mode.vo.CqCampVO;

import java.util.List;

/**
 * 探索模块数据
 */
public class ExploreResp {
    public int resultCode;
    public String message;
    public ExploreMap resultMap;

    public List<CqRecommendOrNearUserVO> getRecommendUserList() {
        return resultMap.recommendUserDataList;
    }

    public List<ActivityLabelInfoVO> getActivityList() {
        return resultMap.activityDataList;
    }

    public List<CqCampVO> getCampList() {
        return resultMap.campDataList;
    }

    public boolean isValid() {
        return resultCode == 0 && resultMap != null;
    }

    /**
     * A non-static inner class, so code outside it can only construct one through an ExploreResp
     * instance.
     */
    class ExploreMap {
        private List<CqBannerAd> bannerDataList;
        List<CqRecommendOrNearUserVO> recommendUserDataList;
        List<ActivityLabelInfoVO> activityDataList;
        List<CqCampVO> campDataList;
    }
}
