package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for the ShareSDK (cn.sharesdk) listener that hears how a platform action (sign-in or
 * share) ended. action is one of Platform's ACTION_* values.
 */
public interface PlatformActionListener {

    /**
     * The action succeeded; for a sign-in, data holds the user's profile fields.
     */
    void onComplete(Platform platform, int action, HashMap<String, Object> data);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
