/*
 * Wraps inquiry detail messages held two levels below resultMap, inside inquiryDetail. isVaildData
 * checks every step of that chain, while the two getters check none of it.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.InquiryDetailMessageVO;

import java.util.List;

public class GetInquiryDetailsResp {
     public int resultCode;//结果码
     public String message;
     public UnPublisherInquiryMsg resultMap;

    public String getMInId() {
        // Appending an empty string turns minId into text, whatever its declared type.
        return resultMap.minId+"";
    }

    public boolean isVaildData() {
        return resultCode == 0 && resultMap != null && resultMap.inquiryDetail != null && resultMap.inquiryDetail.getInquiryDetailList() != null;
    }

    public List<InquiryDetailMessageVO> getInquiryDetailMessageList() {
        return resultMap.inquiryDetail.getInquiryDetailList();
    }
}
