package com.obrirel.cangqu.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.Toast;

import com.obrirel.cangqu.CangquApplication;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.OssVo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Small helpers shared across the app: toasts, unit conversion, screen size, network state, time
 * texts, user level icons and a few broadcasts.
 */
public class Utils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /** Level icons by user rank, ranks 0 to 12. */
    private static final int[] LEVEL_ICONS = {
            R.drawable.lv0, R.drawable.lv1, R.drawable.lv2, R.drawable.lv3, R.drawable.lv4,
            R.drawable.lv5, R.drawable.lv6, R.drawable.lv7, R.drawable.lv8, R.drawable.lv9,
            R.drawable.lv10, R.drawable.lv11, R.drawable.lv12
    };

    /** Where a recommended user was found (recommendFrom). */
    public static final int RECOMMEND_FROM_CONTACTS = 1;
    public static final int RECOMMEND_FROM_WEIBO = 2;
    public static final int RECOMMEND_FROM_NEARBY = 3;

    /** Broadcast that shows or hides the home title bar, and its boolean extra. */
    private static final String CHANGE_TITLE_BAR_ACTION = "changeTitleBarAction";
    private static final String CHANGE_TITLE_BAR_FLAG = "changeTitleBarFlag";

    private Utils() {
    }

    // ================================ UI ================================

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Pixels for dp on the app's display.
     */
    public static float convertDpToPixel(float dp) {
        DisplayMetrics metrics = CangquApplication.getAppContext().getResources().getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }

    /**
     * Pixels for sp, rounded, on the context's display (follows the user's font scale).
     */
    public static int convertSpToPixels(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()));
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The level icon for a user rank, or -1 for a rank that has none.
     */
    public static int getImageResourceByLevel(int level) {
        if (level < 0 || level >= LEVEL_ICONS.length) {
            return -1;
        }
        return LEVEL_ICONS[level];
    }

    /**
     * Why a user is recommended, as shown under the name.
     */
    public static String getRecommendUserTypeString(int recommendFrom) {
        switch (recommendFrom) {
            case RECOMMEND_FROM_CONTACTS:
                return "通讯录好友";
            case RECOMMEND_FROM_WEIBO:
                return "微博好友";
            case RECOMMEND_FROM_NEARBY:
                return "附近的藏友";
            default:
                return "为你推荐";
        }
    }

    /**
     * Tells the home screen to show (true) or hide (false) its title bar while lists scroll.
     */
    public static void sendPublishStatusBroadcast(boolean show) {
        Intent intent = new Intent(CHANGE_TITLE_BAR_ACTION);
        intent.putExtra(CHANGE_TITLE_BAR_FLAG, show);
        CangquApplication.getAppContext().sendBroadcast(intent);
    }

    // ============================== System ==============================

    /**
     * The package's versionName, or "" when it cannot be read.
     */
    public static String getAppVersionName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Whether there is a connected network.
     */
    public static boolean isConnect(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Whether the app holds upload access (CangquApplication.ossVo) that has not expired. The
     * expiry is read as epoch seconds, or as milliseconds when it is that large.
     */
    public static boolean OssIsValid(Context context) {
        OssVo ossVo = CangquApplication.ossVo;
        if (ossVo == null) {
            return false;
        }
        long expiry = ossVo.getExpirationDate();
        if (expiry <= 0) {
            return false;
        }
        if (expiry < 100000000000L) {
            expiry *= 1000;
        }
        return expiry > System.currentTimeMillis();
    }

    /**
     * The file path behind a file: or content: uri, or null when it has none.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return path;
    }

    // =============================== Text ===============================

    /**
     * URL-encodes text as UTF-8.
     */
    public static String getURLEncodeStr(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Joins the strings with separator between them; "" for a null or empty list.
     */
    public static String connectStringArrayWithString(List<String> strings, String separator) {
        StringBuilder builder = new StringBuilder();
        if (strings != null) {
            for (int i = 0; i < strings.size(); i++) {
                if (i > 0) {
                    builder.append(separator);
                }
                builder.append(strings.get(i));
            }
        }
        return builder.toString();
    }

    // =============================== Time ===============================

    /**
     * How long ago a time (epoch milliseconds) was: "刚刚", "5分钟前", "3小时前", "2天前", and the date
     * "yyyy-MM-dd" from 30 days on.
     */
    public static String generateStringByTime(long time) {
        long diff = System.currentTimeMillis() - time;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return format("yyyy-MM-dd", time);
    }

    /**
     * generateStringByTime for a time given as text, either "yyyy-MM-dd HH:mm:ss" or epoch
     * milliseconds; other text comes back as it is, null as "".
     */
    public static String getShowTime(String time) {
        if (time == null) {
            return "";
        }
        String text = time.trim();
        if (text.matches("\\d+")) {
            return generateStringByTime(Long.parseLong(text));
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text);
            return generateStringByTime(date.getTime());
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * generateStringByTime for a timestamp that may be null ("" then).
     */
    public static String getRelTimeString(Long time) {
        return time == null ? "" : generateStringByTime(time);
    }

    /**
     * "yyyy-MM-dd" for a timestamp in epoch milliseconds; "" for null.
     */
    public static String getYMDTimeStringByTimeStamp(Long time) {
        return time == null ? "" : format("yyyy-MM-dd", time);
    }

    /**
     * "yyyy-MM-dd HH:mm" for a timestamp in epoch milliseconds; "" for null.
     */
    public static String getTimeStringByTimeStamp(Long time) {
        return time == null ? "" : format("yyyy-MM-dd HH:mm", time);
    }

    /**
     * A file name made from the current local time, for a downloaded picture:
     * "yyyyMMddHHmmssSSS.jpg".
     */
    public static String getLoaclTime() {
        return format("yyyyMMddHHmmssSSS", System.currentTimeMillis()) + ".jpg";
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
