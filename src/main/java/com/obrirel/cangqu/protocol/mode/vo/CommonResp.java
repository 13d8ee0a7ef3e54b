/*
 * Holds a result code and an error message in public fields without accessors.
 */
package com.obrirel.cangqu.protocol.mode.vo;

public class CommonResp {

    /**
     * 结果码
     */
    public int  resultCode;

    /**
     * 错误描述信息
     */
    public String  message;
}
