package com.obrirel.cangqu.protocol.mode;

/**
 * 未读消息标记返回. No caller reads more than the result code and its message.
 */
public class UnReadInfoResp {

    public String message;       //错误码描述
    public int resultCode;       //错误码
}
