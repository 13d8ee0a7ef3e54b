package com.obrirel.cangqu.protocol.mode;

/**
 * 签到结果. The counts are strings as shown; shellCount, the shells got by this sign-in, is null
 * when none were got.
 */
public class SignInVO {

    private String totalShellCount;
    private String tomorrowShellCount;
    private String shellCount;

    public String getTotalShellCount() {
        return totalShellCount;
    }

    public String getTomorrowShellCount() {
        return tomorrowShellCount;
    }

    public String getShellCount() {
        return shellCount;
    }
}
