package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.InquiryMessageVO;

/**
 * 发送询价消息返回. resultMap is the message as the server stored it.
 */
public class SendInquiryResp {

    public String message;       //错误码描述
    public int resultCode;       //错误码
    public InquiryMessageVO resultMap;

    public boolean isVaildData() {
        return resultCode == 0 && resultMap != null;
    }
}
