package cn.sharesdk.tencent.qq;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;

/**
 * Stand-in for ShareSDK's (cn.sharesdk) QQ platform. Its profile gives the name under
 * "nickname" and the avatar under "figureurl_qq_2".
 */
public class QQ extends Platform {

    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected void fillUserInfo(HashMap<String, Object> data, PlatformDb db) {
        data.put("nickname", db.getUserName());
        data.put("figureurl_qq_2", db.getUserIcon());
    }
}
