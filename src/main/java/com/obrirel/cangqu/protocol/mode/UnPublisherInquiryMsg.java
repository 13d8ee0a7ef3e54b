package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.InquiryDetailVO;

/**
 * Result payload of GetInquiryDetailsResp: one page of an inquiry conversation and its minId
 * cursor.
 */
class UnPublisherInquiryMsg {
    public Integer minId;
    public InquiryDetailVO inquiryDetail;
}
