package cn.sharesdk.wechat.moments;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;

/**
 * Stand-in for ShareSDK's (cn.sharesdk) WeChat Moments platform (sharing to the moments feed).
 * Its profile map stays empty; the account is in getDb().
 */
public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected void fillUserInfo(HashMap<String, Object> data, PlatformDb db) {
    }
}
