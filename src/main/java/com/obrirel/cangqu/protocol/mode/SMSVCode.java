package com.obrirel.cangqu.protocol.mode;

/**
 * 短信验证码请求返回. Only the result code and its message matter; the code itself goes by SMS.
 */
public class SMSVCode {

    public String message;       //错误码描述
    public int resultCode;       //错误码
}
