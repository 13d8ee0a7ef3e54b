package com.obrirel.cangqu.protocol.mode.vo;

/**
 * 邀请码: the user's own code, and whether the user may still enter someone else's code.
 */
public class Code {

    private String code;
    private boolean canInputCode;

    public String getCode() {
        return code;
    }

    public boolean isCanInputCode() {
        return canInputCode;
    }
}
