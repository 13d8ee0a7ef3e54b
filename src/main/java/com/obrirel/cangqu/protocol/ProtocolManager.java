/*
 * Builds Retrofit RestAdapters that add fixed client headers and a query parameter to every
 * request, and creates service proxies from them. There are two lazily created singletons: the
 * no-argument instance uses SessionRequestInterceptor, which adds a "session" value from
 * getQueryString, and the Context instance uses TimestampRequestInterceptor, which adds a plain
 * timestamp. Both interceptors read mHeaders directly, so putHeader and removeHeader affect all
 * later requests. getQueryString chooses its path by whether the USER_KEY header is set: without
 * it, a fresh AES key is stored in userSecret and sent RSA-encrypted; with it, the time and device
 * id are AES-encrypted using that key.
 */
package com.obrirel.cangqu.protocol;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.obrirel.cangqu.CangquApplication;
import com.obrirel.cangqu.utils.AESUtils;
import com.obrirel.cangqu.utils.Base64Decoder;
import com.obrirel.cangqu.utils.Base64Encoder;
import com.obrirel.cangqu.utils.ConfigUtil;
import com.obrirel.cangqu.utils.CreatKeyUtil;
import com.obrirel.cangqu.utils.RSAPublicKeyDto;
import com.obrirel.cangqu.utils.RSAUtils;
import com.obrirel.cangqu.utils.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

public final class ProtocolManager {

    public final static int MODE_PRODUCTION = 0;
    public final static int MODE_DEVELOP = 1;
    public final static int MODE_TEST = 2;
    public final static int MODE_PRE = 3;

    private final static String APP_VERSION = "cqv";
    private final static String PLATFORM = "cqp";
    private final static String OS_VERSION = "osversion";
    private final static String NET_TYPE = "nettype";
    private final static String PACKAGE_NAME = "pn";
    private final static String HARDWARETYPE = "hardware";
    private final static String ACCPT = "Accept";
    private final static String CONTENT_TYPE = "Content-Type";
    private final static String ACCPT_LANGUAGE = "Accept-Language";
    /**
     * USER_KEY is both a header name and the login switch, because its presence in mHeaders makes
     * getQueryString take the AES path.
     */
    public final static String USER_KEY = "cqkey";
    private final static String QUERY_STRING = "session";

    public final static int RETURN_SUCCESS = 0;
    public final static int RETURN_FAILED = 1;
    public final static int RETURN_PAY_UNREGISTER = -3;

    private int mMode = MODE_DEVELOP;

    private ProtocolManager() {
        // Field initializers run before this body, so mHeaders and both interceptors already exist
        // when the headers are filled and the adapter is built.
        initHeaders();
        mRestAdapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setRequestInterceptor(requestInterceptor)
                .setEndpoint(ConfigUtil.getCangquServerUrl())
                .setClient(new HttpClient())
                .build();
    }

    private ProtocolManager(Context context) {
        initHeaders();
        mRestAdapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setRequestInterceptor(requestInterceptorM)
                .setEndpoint(ConfigUtil.getCangquServerUrl())
                .setClient(new HttpClient(context))
                .build();

    }

    /**
     * The two singletons are independent, and each getInstance overload creates its own on the
     * first call and keeps it.
     */
    private static ProtocolManager mInstance = null;
    private static ProtocolManager bInstance = null;
    private RestAdapter mRestAdapter;
    /**
     * Stays empty until setDeviceId is called, so earlier requests carry an empty cqd value.
     */
    private String mDeviceId = "";

    public static ProtocolManager getInstance() {
        if (mInstance == null) {
            mInstance = new ProtocolManager();
        }
        return mInstance;
    }

    public static ProtocolManager getInstance(Context context) {
        if (bInstance == null) {
            bInstance = new ProtocolManager(context);
        }
        return bInstance;
    }

    Map<String, String> mHeaders = new HashMap<String, String>();

    RequestInterceptor requestInterceptor = new SessionRequestInterceptor(this);
    RequestInterceptor requestInterceptorM = new TimestampRequestInterceptor(this);

    public void setMode(int mode) {
        this.mMode = mode;
    }

    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    final String getQueryString() {
        String queryString = "";
        //已登录则返回AES加密的请求字符串，未登录则生成新密钥并返回RSA加密的请求字符串
        if (mHeaders.containsKey(USER_KEY)) {
            // The time changes on every call, so each request's ciphertext differs.
            String tmp = String.format("cqt=%s&cqd=%s", String.valueOf(System.currentTimeMillis()), mDeviceId);

            try {
                tmp = AESUtils.encrypt(tmp, Base64Decoder.decode(userSecret));
                tmp = Utils.getURLEncodeStr(tmp);

            } catch (Exception e) {
                // Any encryption or encoding failure yields an empty session value instead of
                // aborting the request.
                e.printStackTrace();
                tmp = "";
            }
            queryString = tmp;

        } else {
            // Each call without the user key replaces userSecret with a new key, which travels as
            // cqek inside the RSA-encrypted string; the AES path later decodes userSecret as
            // Base64.
            userSecret = CreatKeyUtil.createAesKey();
            queryString = getQueryStringBeforeLogin(String.format("cqt=%s&cqd=%s&cqek=%s", String.valueOf(System.currentTimeMillis()), mDeviceId, userSecret));
        }

        return queryString;
    }

    private String getQueryStringBeforeLogin(String initStr) {
        String result = "";
        RSAPublicKeyDto RSAPublicKeyDto;
        // The public key and its block settings come from RSAUtils, looked up by the app version
        // name, and they are fetched again on every call.
        RSAPublicKeyDto = RSAUtils.generateKeyPair(Utils.getAppVersionName(CangquApplication.getAppContext()));

        byte[] encodedData;
        try {
            encodedData = RSAUtils.encryptByPublicKey(initStr.getBytes("UTF-8"), RSAPublicKeyDto.getPublicKey(), RSAPublicKeyDto.getBufferSize(), RSAPublicKeyDto.getPartSplit(), RSAPublicKeyDto.getAlgorithm());
            String data_encrypt = Base64Encoder.encode(encodedData);
            // The ciphertext is Base64-encoded and then URL-encoded so it can go in as an already
            // encoded query value; on failure the result stays empty.
            result = Utils.getURLEncodeStr(data_encrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private static ConcurrentHashMap<String, String> mBeforeLoginKeyMap;

    public String userSecret;

    private void initHeaders() {
        String versionName = Utils.getAppVersionName(CangquApplication.getAppContext());
        // The device model and Android release are joined by a comma and sent under the osversion
        // header.
        String hardwaretype = android.os.Build.MODEL + "," + android.os.Build.VERSION.RELEASE;
        Log.d("cangquApp", hardwaretype + "app:" + versionName);
        mHeaders.put(OS_VERSION, hardwaretype);
        mHeaders.put(APP_VERSION, versionName);
        mHeaders.put(PLATFORM, "1");
        mHeaders.put(PACKAGE_NAME, "com.obrirel.cangqu");
        mHeaders.put(CONTENT_TYPE, "application/x-www-form-urlencoded;charset=utf-8");
        mHeaders.put(ACCPT, "application/json");
        mHeaders.put(ACCPT_LANGUAGE, "zh-cn,zh;q=0.5");
    }


    // ================================== Util =========================================
    public String getEncryptKey() {
        return userSecret;
    }

    public String getHeader(String name) {
        return mHeaders.get(name);
    }

    /**
     * 根据业务需要创建的接口类，得到该接口实例对象化后的对象
     */
    public <T> T getService(Class<T> service) {
        // Proxies share this instance's adapter, so they get its interceptor and whatever mHeaders
        // holds when each request is made.
        return mRestAdapter.create(service);
    }

    public void putHeader(String key, String value) {
        mHeaders.put(key, value);
    }

    public void removeHeader(String key) {
        mHeaders.remove(key);
    }

}
