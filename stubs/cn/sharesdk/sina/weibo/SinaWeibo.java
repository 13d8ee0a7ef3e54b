package cn.sharesdk.sina.weibo;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;

/**
 * Stand-in for ShareSDK's (cn.sharesdk) Sina Weibo platform. Its profile gives the user id under
 * "id", the name under "name" and the avatar under "avatar_large".
 */
public class SinaWeibo extends Platform {

    public static final String NAME = "SinaWeibo";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected void fillUserInfo(HashMap<String, Object> data, PlatformDb db) {
        data.put("id", db.getUserId());
        data.put("name", db.getUserName());
        data.put("avatar_large", db.getUserIcon());
    }
}
