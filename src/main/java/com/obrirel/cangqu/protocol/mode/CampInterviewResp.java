/*
 * Wraps result code, message and a map of camp interviews plus a minId string; isValidData guards
 * getCampInterviewList and getMinId, which read resultMap directly.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqCampInterviewVO;

import java.util.List;

public class CampInterviewResp {

    public String message;
    public int resultCode;
    public CampInterviewMap resultMap;

    public List<CqCampInterviewVO> getCampInterviewList() {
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

    class CampInterviewMap {

        public List<CqCampInterviewVO> dataList;
        public String minId;

    }

}
