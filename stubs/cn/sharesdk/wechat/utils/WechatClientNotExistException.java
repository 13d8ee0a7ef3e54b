package cn.sharesdk.wechat.utils;

/**
 * Stand-in for ShareSDK's (cn.sharesdk) error for "the WeChat app is not installed", passed to
 * PlatformActionListener.onError. The stand-in platforms need no app, so they never report it.
 */
public class WechatClientNotExistException extends Exception {

    public WechatClientNotExistException() {
        super("WeChat client is not installed");
    }
}
