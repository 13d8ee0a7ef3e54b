/*
 * Sign-in reply; isValidData is true for code 0 with a non-null SignInVO.
 */
package com.obrirel.cangqu.protocol.mode;

/**
 * 签到返回.
 */
public class SignInResp {

    public String message;
    public int resultCode;
    public SignInVO resultMap;

    public boolean isValidData() {
        return resultCode == 0 && resultMap != null;
    }
}
