/*
 * One page of experts plus the minId cursor for the next request; reading either needs isValidData
 * to have passed.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.SavantVO;

import java.util.List;

/**
 * 达人列表返回, paged by minId.
 */
public class SavantResp {

    public String message;
    public int resultCode;
    public SavantMap resultMap;

    public boolean isValidData() {
        return resultCode == 0 && resultMap != null && resultMap.dataList != null;
    }

    public boolean successButNoData() {
        // Code 0 with a null resultMap, a null dataList or an empty dataList gives true; the
        // empty-list case also passes isValidData.
        return resultCode == 0 && (resultMap == null || resultMap.dataList == null || resultMap.dataList.isEmpty());
    }

    /**
     * The getters read resultMap unchecked, so call isValidData() first.
     */
    public List<SavantVO> getSavantList() {
        return resultMap.dataList;
    }

    public String getMinId() {
        return resultMap.minId;
    }

    static class SavantMap {
        List<SavantVO> dataList;
        String minId;
    }
}
