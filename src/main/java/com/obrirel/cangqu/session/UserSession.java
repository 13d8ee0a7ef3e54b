/*
 * Process-wide holder of the signed-in user, the banner advert, a token and the user's own item
 * list. On first access it reloads the user and banner from Java-serialized files in the app's
 * files directory. Restoring a user also copies its key and secret into ProtocolManager for later
 * requests. The user and banner setters write their file straight away, while the token and item
 * list live only in memory.
 */
package com.obrirel.cangqu.session;

import com.obrirel.cangqu.CangquApplication;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.protocol.mode.vo.AdvertisementVO;
import com.obrirel.cangqu.protocol.mode.vo.ThingsMap;
import com.obrirel.cangqu.utils.CacheFileUtils;
import com.obrirel.cangqu.utils.uploader.PublishObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户Session管理器.
 */
public class UserSession {

    private static UserSession instance;

    /**
     * 当前用户的令牌. */
    private String token;

    private AdvertisementVO banner;

    /**
     * 我的个人资料. */
    private User user = null;

    private List<ThingsMap> things;

    /**
     * Runs once, inside getInstance's lock, and needs the application context to be ready because
     * every file path is built from it.
     */
    private UserSession () {
        restoreUser();
        restoreBanner();
        this.things = new ArrayList<ThingsMap>();
    }

    /**
     * 此段代码保证了多线程访问时单例的唯一性.
     */
    public static UserSession getInstance() {
        // The null check and creation both happen under the class lock, so concurrent first calls
        // still build only one instance.
        synchronized (UserSession.class) {
            if (instance == null) {
                instance = new UserSession();
            }
        }
        return instance;
    }

    /**
     * Overwrites the file with a serialized copy of obj, so obj must be Serializable. Any IO
     * failure is printed and swallowed, and callers get no signal that the write failed.
     */
    private void saveToFile(String fileName, Object obj) {
		File file = new File(fileName);
		ObjectOutputStream os = null;
        OutputStream outStream = null;
		try {
            outStream = new FileOutputStream(file);
			os = new ObjectOutputStream(outStream);
			os.writeObject(obj);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (os != null) {
                    os.close();
                }
                if (outStream != null) {
                    outStream.close();
                }
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns null when the file does not exist or when opening, reading or deserializing fails,
	 * so callers must handle null.
	 */
	private Object loadFromFile(String fileName) {
		Object bucketObj = null;
		
		if (CacheFileUtils.isExists(fileName)) {
			File file = new File(fileName);
            ObjectInputStream is = null;
            InputStream inStream = null;
			try {
				inStream = new FileInputStream(file);
				is = new ObjectInputStream(inStream);
				bucketObj = is.readObject(); 
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} finally {
				try {
					if (is != null){
						is.close();
                    }
					if (inStream != null) {
                        inStream.close();
                    }
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} 
		return bucketObj;
	}

    private void restoreUser() {
        user = (User)loadFromFile(userInfoPath());
        if (user != null) {
            // Restoring the user also restores request credentials: the key goes into the cqkey
            // header and the secret into ProtocolManager.
            ProtocolManager.getInstance().putHeader("cqkey", user.getUserKey());
            ProtocolManager.getInstance().userSecret = user.getUserSecret();
        }
    }

    private void restoreBanner() {
        banner = (AdvertisementVO)loadFromFile(bannerPath());
    }

    private void saveUser() {
        // A null user writes nothing, so setUser(null) leaves the previous file on disk.
        if (user != null) {
            saveToFile(userInfoPath(), user);
        }
    }

    private String bannerPath() {
        return CangquApplication.getAppContext().getFilesDir().getPath()
                + "/bannerInfo.icq";
    }

    private String failedPublishPath() {
       return CangquApplication.getAppContext().getFilesDir().getPath()
               + "/failedPublishList.icq";
    }

    private String userInfoPath() {
        return CangquApplication.getAppContext().getFilesDir().getPath()
                + "/userInfo.icq";
    }

    public void setUser(User user) {
        this.user = user;
        saveUser();
    }

    public void setBanner(AdvertisementVO banner) {
        this.banner = banner;
        saveToFile(bannerPath(), banner);
    }

    /**
     * 设置用户自己的宝物 */
    public void setThings(List<ThingsMap> things) {
        this.things = things;
    }

    /**
     * 判断是否是当前用户信息。
     */
    public boolean isCurrentUser(String userId) {
        // False when no user is loaded; otherwise true only when the two ids compare equal.
        return ((this.user != null) && (this.user.getUserId().compareTo(userId) == 0));
    }

    /**
     * 返回用户自己的个人资料。
     */
    public User getUser() {
        return this.user;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void saveFailedPublishes(List<PublishObject> publishes) {
        saveToFile(failedPublishPath(), publishes);
    }

    public AdvertisementVO getBanner() {
        return this.banner;
    }

    public String getToken() {
        return this.token;
    }

    public List<PublishObject> loadFailedPublishes () {
        // Unchecked cast of whatever the file holds; null when nothing was saved or loading
        // failed.
        return (List<PublishObject>)loadFromFile(failedPublishPath());
    }

    /**
     * Only the files are deleted; the in-memory user, banner, token and items keep their current
     * values.
     */
    public void clear() {
        new File(userInfoPath()).delete();
        new File(failedPublishPath()).delete();
        new File(bannerPath()).delete();
    }
}
