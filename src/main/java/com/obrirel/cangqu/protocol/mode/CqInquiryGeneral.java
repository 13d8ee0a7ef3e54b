/*
 * Holds the body of an inquiry list response: a count, the list of inquiry items and the latest
 * date-time as a string. The class is package-private, and code reaches it through
 * CqInquiryGeneralResp.resultMap, whose accessors call these getters.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqInquiryGeneralVO;

import java.util.List;

class CqInquiryGeneral {
    private int count;
    private List<CqInquiryGeneralVO> inquiryList;
    private String latestDatetime;

    public int getCount() {
        return count;
    }

    public List<CqInquiryGeneralVO> getInquiryList() {
        return inquiryList;
    }

    public String getLatestDatetime() {
        return latestDatetime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setInquiryList(List<CqInquiryGeneralVO> inquiryList) {
        this.inquiryList = inquiryList;
    }

    public void setLatestDatetime(String latestDatetime) {
        this.latestDatetime = latestDatetime;
    }
}
