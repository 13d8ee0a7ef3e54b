package com.obrirel.cangqu.protocol.mode;

/**
 * 未读消息标记返回: the number of unread items of each list on the message tab.
 */
public class UnReadInfoResp {

    public String message;       //错误码描述
    public int resultCode;       //错误码
    public int notificationCount;   //未读通知数
    public int commentCount;        //未读评论数
    public int qaCount;             //未读问答数
    public int identifyCount;       //未读鉴定数
    public int inquiryCount;        //未读询价数
}
