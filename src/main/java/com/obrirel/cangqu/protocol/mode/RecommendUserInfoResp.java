package com.obrirel.cangqu.protocol.mode;

import java.util.List;

/**
 * 推荐用户列表返回, paged by the two cursors eFlag and minId that go back into the next request.
 */
public class RecommendUserInfoResp {

    public String message;
    public int resultCode;
    public RecommendUserInfoMap resultMap;

    public boolean isValid() {
        return resultCode == 0 && resultMap != null && resultMap.dataList != null;
    }

    public boolean successButNoData() {
        return resultCode == 0 && (resultMap == null || resultMap.dataList == null || resultMap.dataList.isEmpty());
    }

    /**
     * The getters read resultMap unchecked, so call isValid() first.
     */
    public List<CqRecommendOrNearUserVO> getRecommendUsers() {
        return resultMap.dataList;
    }

    public String getFlag() {
        return resultMap.eFlag;
    }

    public String getMinId() {
        return resultMap.minId;
    }

    static class RecommendUserInfoMap {
        String eFlag;
        String minId;
        List<CqRecommendOrNearUserVO> dataList;
    }
}
