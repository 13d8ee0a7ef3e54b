/*
 * Wraps an inquiry list response made of a result code, a message and a CqInquiryGeneral body.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqInquiryGeneralVO;

import java.util.List;

public class CqInquiryGeneralResp {

    public int resultCode;

    public String message;

    public CqInquiryGeneral resultMap;

    /**
     * Both getters dereference resultMap and throw NullPointerException when it is null.
     * isVaildData checks for that, and also for resultCode 0 and a non-null list.
     */
    public List<CqInquiryGeneralVO> getCqInquiryList(){
        return resultMap.getInquiryList();
    }

    public String getLastTime(){
        return resultMap.getLatestDatetime();
    }

    public boolean isVaildData(){
        return resultCode == 0 && resultMap != null && resultMap.getInquiryList() != null;
    }
}
