/*
 * One page of camps plus the minId cursor for the next page; check isValidData before reading the
 * list or the cursor.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqCampVO;

import java.util.List;

/**
 * 达人营列表返回, paged by minId.
 */
public class SavantCampListResp {

    public String message;
    public int resultCode;
    public SavantCampListMap resultMap;

    public boolean isValidData() {
        return resultCode == 0 && resultMap != null && resultMap.dataList != null;
    }

    /**
     * This is not the negation of isValidData: code 0 with an empty dataList makes both true,
     * while a nonzero code makes both false.
     */
    public boolean successButNoData() {
        return resultCode == 0 && (resultMap == null || resultMap.dataList == null || resultMap.dataList.isEmpty());
    }

    /**
     * The getters read resultMap unchecked, so call isValidData() first.
     */
    public List<CqCampVO> getCqCampList() {
        return resultMap.dataList;
    }

    public String getMinId() {
        return resultMap.minId;
    }

    static class SavantCampListMap {
        List<CqCampVO> dataList;
        String minId;
    }
}
