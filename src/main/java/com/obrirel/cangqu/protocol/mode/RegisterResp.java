package com.obrirel.cangqu.protocol.mode;

/**
 * 注册/登录返回. Shared by register, login, third-party login and password reset; only the login
 * style replies carry a resultMap with the credentials and the user.
 */
public class RegisterResp {

    public String message;       //错误码描述
    public int resultCode;       //错误码
    public RegisterMap resultMap;

    public boolean isSuccess() {
        return resultCode == 0;
    }

    /**
     * The getters below return null (or false) when the reply has no resultMap.
     */
    public String getUserKey() {
        return resultMap == null ? null : resultMap.userKey;
    }

    public String getUserSecret() {
        return resultMap == null ? null : resultMap.userSecret;
    }

    /**
     * Password for the chat account of this user.
     */
    public String getEMChatPassword() {
        return resultMap == null ? null : resultMap.emChatPassword;
    }

    /**
     * True when this login created a new account.
     */
    public boolean getIsUserRegister() {
        return resultMap != null && resultMap.isUserRegister;
    }

    static class RegisterMap {
        String userKey;
        String userSecret;
        String emChatPassword;
        boolean isUserRegister;
        RegisterUser user;
    }

    /**
     * The logged-in user as User.cloneFromRegisterUserInfo reads it.
     */
    static class RegisterUser {
        String userId;
        String logname;
        String portrait;
        int gender;
        String hyId;
        String isAllowSetHyId;
    }
}
