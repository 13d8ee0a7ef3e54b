package cn.sharesdk.framework;

/**
 * Stand-in for the ShareSDK (cn.sharesdk) record of the account signed in on one platform: id,
 * name, avatar URL, gender and access token. Empty (all null) until a sign-in completes and
 * again after Platform.removeAccount. The stand-in's sign-in does not know a gender, so that
 * stays null.
 */
public class PlatformDb {

    private String userId;
    private String userName;
    private String userIcon;
    private String userGender;
    private String token;

    PlatformDb() {
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized String getUserName() {
        return userName;
    }

    /**
     * The avatar URL.
     */
    public synchronized String getUserIcon() {
        return userIcon;
    }

    public synchronized String getUserGender() {
        return userGender;
    }

    /**
     * The access token issued at sign-in.
     */
    public synchronized String getToken() {
        return token;
    }

    synchronized void set(String userId, String userName, String userIcon, String userGender, String token) {
        this.userId = userId;
        this.userName = userName;
        this.userIcon = userIcon;
        this.userGender = userGender;
        this.token = token;
    }

    synchronized void clear() {
        set(null, null, null, null, null);
    }
}
