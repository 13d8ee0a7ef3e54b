/*
 * Wraps result code, message and a map of camp activities plus a minId string; isValidData guards
 * getCampActivityList and getMinId, which read resultMap directly.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqCampActivityVO;

import java.util.List;

public class CampActivityResp {
    public String message;
    public int resultCode;
    public CampActivityMap resultMap;

    public List<CqCampActivityVO> getCampActivityList() {
        return resultMap.dataList;
    }

    public boolean isValidData() {
        return (resultCode == 0 && resultMap != null && resultMap.dataList != null);
    }

    /**
     * Not the inverse of isValidData: code 0 with an empty list makes both true, while code 0 with
     * a null list makes only this one true.
     */
    public boolean isSuccessButNoData() {
        return (resultCode == 0 && (resultMap == null || resultMap.dataList == null || resultMap.dataList.isEmpty()));
    }

    public String getMinId(){
        return resultMap.minId;
    }

    class CampActivityMap {

        public List<CqCampActivityVO> dataList;
        public String minId;

    }
}
