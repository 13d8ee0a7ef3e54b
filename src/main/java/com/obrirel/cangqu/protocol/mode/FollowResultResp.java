/*
 * Follow response holding a result code, a message and a body with one int id.
 */
package com.obrirel.cangqu.protocol.mode;

// 关注用户返回
public class FollowResultResp {
    public int resultCode;
    public String message;
    public FollowResultMap resultMap;
}
