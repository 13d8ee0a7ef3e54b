package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

/**
 * Stand-in for the ShareSDK (cn.sharesdk) base of one sharing / sign-in platform (QQ, Sina Weibo,
 * WeChat...). There is no network and no platform app here:
 * <ul>
 * <li>showUser signs in with the account given by the Java system properties
 * {@code cangqu.social.userId}, {@code cangqu.social.userName} and, optionally,
 * {@code cangqu.social.userIcon}: it fills getDb() with them (and a fresh access token) and
 * answers onComplete(ACTION_USER_INFOR) with the profile fields the platform would return. With
 * no userId set it answers onError (and the record stays empty).</li>
 * <li>share answers onComplete(ACTION_SHARE).</li>
 * </ul>
 * Answers are posted to the main looper and go to the listener set at that time, so a listener
 * set right after the call still hears it.
 */
public abstract class Platform {

    /** Action of showUser: sign in and fetch the profile. */
    public static final int ACTION_USER_INFOR = 8;
    /** Action of share. */
    public static final int ACTION_SHARE = 9;

    /** Share type: plain text. */
    public static final int SHARE_TEXT = 1;
    /** Share type: a link card with title, text, image and URL. */
    public static final int SHARE_WEBPAGE = 4;

    /** What a share sends. */
    public static class ShareParams {
        private String title;
        private String titleUrl;
        private String text;
        private String imageUrl;
        private String url;
        private int shareType = SHARE_TEXT;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }

    private final PlatformDb db = new PlatformDb();
    private volatile PlatformActionListener listener;
    private volatile boolean ssoDisabled;

    /**
     * The platform's name, as its NAME constant.
     */
    public abstract String getName();

    /**
     * Puts the signed-in account into the profile fields under this platform's own keys.
     */
    protected abstract void fillUserInfo(HashMap<String, Object> data, PlatformDb db);

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * true signs in through a web page instead of the platform's app (SSO). The stand-in needs
     * neither, so this is only recorded.
     */
    public void SSOSetting(boolean disabled) {
        ssoDisabled = disabled;
    }

    public PlatformDb getDb() {
        return db;
    }

    /**
     * Signs in (if needed) and fetches the profile of the account; null means the signed-in
     * user. See the class comment for where the account comes from.
     */
    public void showUser(String account) {
        final String userId = System.getProperty("cangqu.social.userId");
        final String userName = System.getProperty("cangqu.social.userName");
        final String userIcon = System.getProperty("cangqu.social.userIcon");
        post(new Runnable() {
            @Override
            public void run() {
                PlatformActionListener current = listener;
                if (isEmpty(userId)) {
                    db.clear();
                    if (current != null) {
                        current.onError(Platform.this, ACTION_USER_INFOR,
                                new IllegalStateException("no account set for " + getName()
                                        + " (system property cangqu.social.userId)"));
                    }
                    return;
                }
                db.set(userId, userName, userIcon, null, UUID.randomUUID().toString());
                HashMap<String, Object> data = new HashMap<>();
                fillUserInfo(data, db);
                if (current != null) {
                    current.onComplete(Platform.this, ACTION_USER_INFOR, data);
                }
            }
        });
    }

    /**
     * Shares the content; the listener hears onComplete(ACTION_SHARE).
     */
    public void share(ShareParams params) {
        post(new Runnable() {
            @Override
            public void run() {
                PlatformActionListener current = listener;
                if (current != null) {
                    current.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
                }
            }
        });
    }

    /**
     * Signs out: the account record is emptied.
     */
    public void removeAccount() {
        db.clear();
    }

    /**
     * Signs out; removeCookie also drops the web sign-in cookies, which the stand-in has none of.
     */
    public void removeAccount(boolean removeCookie) {
        removeAccount();
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
