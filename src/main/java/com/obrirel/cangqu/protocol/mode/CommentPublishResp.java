/*
 * Carries only a result code and message, with no payload to read.
 */
package com.obrirel.cangqu.protocol.mode;

public class CommentPublishResp {

    public String message; //错误码描述
    public int resultCode;

}
