package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ShareSDK (cn.sharesdk) entry point: hands out one Platform object per
 * platform name (QQ, SinaWeibo, Wechat, WechatMoments), the same object on every call, so a
 * listener set through one call is seen through the next. See Platform for what sign-in and
 * share do here.
 */
public class ShareSDK {

    private static final Map<String, Platform> platforms = new HashMap<>();
    private static Context appContext;

    private ShareSDK() {
    }

    /**
     * Keeps the application context; calling it again does no harm.
     */
    public static synchronized void initSDK(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /**
     * The platform with this name, or null for an unknown name.
     */
    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            if (QQ.NAME.equals(name)) {
                platform = new QQ();
            } else if (SinaWeibo.NAME.equals(name)) {
                platform = new SinaWeibo();
            } else if (Wechat.NAME.equals(name)) {
                platform = new Wechat();
            } else if (WechatMoments.NAME.equals(name)) {
                platform = new WechatMoments();
            } else {
                return null;
            }
            platforms.put(name, platform);
        }
        return platform;
    }

    /**
     * The same as getPlatform(name), initialising the SDK with the context first.
     */
    public static Platform getPlatform(Context context, String name) {
        initSDK(context);
        return getPlatform(name);
    }
}
