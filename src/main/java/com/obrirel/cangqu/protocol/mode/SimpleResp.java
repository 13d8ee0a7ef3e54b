package com.obrirel.cangqu.protocol.mode;

/**
 * Reply that carries only a result code and its message.
 */
public class SimpleResp {

    public String message;       //错误码描述
    public int resultCode;       //错误码
}
