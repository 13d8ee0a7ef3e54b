package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu push SDK's (com.baidu.android.pushservice) receiver base. There is no
 * push service: a broadcast sent on this device (register the subclass in the manifest, or at
 * run time, for these actions) is handed to the matching callback.
 * <ul>
 * <li>{@value #ACTION_MESSAGE}: onMessage(extra "message_string", extra "custom_content").</li>
 * <li>{@value #ACTION_NOTIFICATION_ARRIVED} and {@value #ACTION_NOTIFICATION_CLICKED}:
 * onNotificationArrived / onNotificationClicked(extra "notification_title",
 * extra "notification_content", extra "custom_content").</li>
 * <li>{@value #ACTION_RECEIVE}: the result of a request, by extra "method":
 * "bind" gives onBind(extra "error_code" (int, default 0), "app_id", "user_id", "channel_id",
 * "request_id"); "unbind" gives onUnbind(error_code, request_id); "set_tags" and "del_tags" give
 * onSetTags / onDelTags(error_code, string-array-list extras "success_tags" and "fail_tags",
 * request_id); "list_tags" gives onListTags(error_code, string-array-list "tags", request_id).</li>
 * </ul>
 * Other actions and methods are ignored. Missing list extras arrive as empty lists.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
    public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
    public static final String ACTION_NOTIFICATION_ARRIVED =
            "com.baidu.android.pushservice.action.notification.ARRIVED";
    public static final String ACTION_NOTIFICATION_CLICKED =
            "com.baidu.android.pushservice.action.notification.CLICK";

    public static final String EXTRA_MESSAGE = "message_string";
    public static final String EXTRA_CUSTOM_CONTENT = "custom_content";
    public static final String EXTRA_NOTIFICATION_TITLE = "notification_title";
    public static final String EXTRA_NOTIFICATION_CONTENT = "notification_content";
    public static final String EXTRA_METHOD = "method";
    public static final String EXTRA_ERROR_CODE = "error_code";
    public static final String EXTRA_APP_ID = "app_id";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_CHANNEL_ID = "channel_id";
    public static final String EXTRA_REQUEST_ID = "request_id";
    public static final String EXTRA_SUCCESS_TAGS = "success_tags";
    public static final String EXTRA_FAIL_TAGS = "fail_tags";
    public static final String EXTRA_TAGS = "tags";

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case ACTION_MESSAGE:
                onMessage(context, intent.getStringExtra(EXTRA_MESSAGE),
                        intent.getStringExtra(EXTRA_CUSTOM_CONTENT));
                break;
            case ACTION_NOTIFICATION_ARRIVED:
                onNotificationArrived(context, intent.getStringExtra(EXTRA_NOTIFICATION_TITLE),
                        intent.getStringExtra(EXTRA_NOTIFICATION_CONTENT),
                        intent.getStringExtra(EXTRA_CUSTOM_CONTENT));
                break;
            case ACTION_NOTIFICATION_CLICKED:
                onNotificationClicked(context, intent.getStringExtra(EXTRA_NOTIFICATION_TITLE),
                        intent.getStringExtra(EXTRA_NOTIFICATION_CONTENT),
                        intent.getStringExtra(EXTRA_CUSTOM_CONTENT));
                break;
            case ACTION_RECEIVE:
                dispatchResult(context, intent);
                break;
            default:
                break;
        }
    }

    private void dispatchResult(Context context, Intent intent) {
        String method = intent.getStringExtra(EXTRA_METHOD);
        if (method == null) {
            return;
        }
        int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
        String requestId = intent.getStringExtra(EXTRA_REQUEST_ID);
        switch (method) {
            case "bind":
                onBind(context, errorCode, intent.getStringExtra(EXTRA_APP_ID),
                        intent.getStringExtra(EXTRA_USER_ID), intent.getStringExtra(EXTRA_CHANNEL_ID),
                        requestId);
                break;
            case "unbind":
                onUnbind(context, errorCode, requestId);
                break;
            case "set_tags":
                onSetTags(context, errorCode, list(intent, EXTRA_SUCCESS_TAGS),
                        list(intent, EXTRA_FAIL_TAGS), requestId);
                break;
            case "del_tags":
                onDelTags(context, errorCode, list(intent, EXTRA_SUCCESS_TAGS),
                        list(intent, EXTRA_FAIL_TAGS), requestId);
                break;
            case "list_tags":
                onListTags(context, errorCode, list(intent, EXTRA_TAGS), requestId);
                break;
            default:
                break;
        }
    }

    private static List<String> list(Intent intent, String key) {
        ArrayList<String> values = intent.getStringArrayListExtra(key);
        return values != null ? values : new ArrayList<String>();
    }

    /**
     * Result of binding this device: the ids that address it.
     */
    public abstract void onBind(Context context, int errorCode, String appid, String userId,
                                String channelId, String requestId);

    /**
     * A pass-through message with its custom content.
     */
    public abstract void onMessage(Context context, String message, String customContentString);

    public abstract void onNotificationArrived(Context context, String title, String description,
                                               String customContentString);

    public abstract void onNotificationClicked(Context context, String title, String description,
                                               String customContentString);

    public abstract void onSetTags(Context context, int errorCode, List<String> successTags,
                                   List<String> failTags, String requestId);

    public abstract void onDelTags(Context context, int errorCode, List<String> successTags,
                                   List<String> failTags, String requestId);

    public abstract void onListTags(Context context, int errorCode, List<String> tags, String requestId);

    public abstract void onUnbind(Context context, int errorCode, String requestId);
}
