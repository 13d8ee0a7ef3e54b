package cn.sharesdk.wechat.friends;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;

/**
 * Stand-in for ShareSDK's (cn.sharesdk) WeChat platform (sign-in and sharing to a friend). Its
 * callers read the account from getDb(), so its profile map stays empty.
 */
public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected void fillUserInfo(HashMap<String, Object> data, PlatformDb db) {
    }
}
