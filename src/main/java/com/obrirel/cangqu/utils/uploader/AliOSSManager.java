/*
 * Supplies OSS credentials and configures the shared OSS service for federation-token (STS)
 * authentication. getOssObject fetches temporary credentials from the app server when none are
 * cached on CangquApplication. initSDK installs a token getter that reads mOssVo each time the SDK
 * asks, so credentials fetched after initSDK still reach it. The instance is a lazily created
 * singleton.
 */
package com.obrirel.cangqu.utils.uploader;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSSService;
import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.alibaba.sdk.android.oss.model.AuthenticationType;
import com.alibaba.sdk.android.oss.model.ClientConfiguration;
import com.alibaba.sdk.android.oss.model.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.StsTokenGetter;
import com.obrirel.cangqu.CangquApplication;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.OssObjectResp;
import com.obrirel.cangqu.protocol.mode.OssVo;
import com.obrirel.cangqu.protocol.service.OssService;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AliOSSManager {

    public static AliOSSManager mInstance;

    static final String accessKey = "YOUR_ACCESS_KEY";
    static final String screctKey = "YOUR_SECRET_KEY";
    static final String defaultBucketHostId = "oss-cn-hangzhou.aliyuncs.com";

    public static OSSService ossService = OSSServiceProvider.getService();

    /**
     * Latest credentials; null until the application cache or a valid server reply fills it, and
     * while null the token getter returns null.
     */
    OssVo mOssVo = null;

    private AliOSSManager() {

    }

    /**
     * Creation happens inside a lock on the class, so concurrent first calls share one instance.
     */
    public static AliOSSManager getInstance() {
        synchronized (AliOSSManager.class) {
            if (mInstance == null) {
                mInstance = new AliOSSManager();
            }

            return mInstance;
        }
    }

    public void getOssObject(Context context) {
        mOssVo = CangquApplication.ossVo;
        // Only asks the server when nothing is cached; a failed request leaves mOssVo null and is
        // not retried here.
        if (mOssVo == null) {
            OssService service = ProtocolManager.getInstance().getService(OssService.class);
            service.getOssAccessObject(new Callback<OssObjectResp>() {
                @Override
                public void success(OssObjectResp ossObjectResp, Response response) {
                    if (ossObjectResp != null && ossObjectResp.isValidData()) {
                        // Stored both in the application-wide cache and on this instance, so later
                        // initSDK calls and the token getter see it.
                        CangquApplication.ossVo = ossObjectResp.getOssObject();
                        mOssVo = ossObjectResp.getOssObject();
                    }
                }

                @Override
                public void failure(RetrofitError error) {

                }

            });
        }
    }

    public void initSDK(Context context) {
        mOssVo = CangquApplication.ossVo;

        ossService.setApplicationContext(context);

        // 设置OSS所在地域的domain, 比如对于杭州OSS而言是oss-cn-hangzhou.aliyuncs.com
        ossService.setGlobalDefaultHostId(defaultBucketHostId);

        //使用自己的获取STSToken的类
        ossService.setAuthenticationType(AuthenticationType.FEDERATION_TOKEN);
        ossService.setGlobalDefaultStsTokenGetter(new StsTokenGetter() {
            @Override
            public OSSFederationToken getFederationToken() {
                // Read at call time rather than at registration, which picks up credentials that
                // arrived after initSDK ran.
                OssVo vo = mOssVo;
                if (vo == null) {
                    return null;
                }
                return new OSSFederationToken(vo.getAccessKeyId(), vo.getAccessKeySecret(), vo.getSecurityToken(), vo.getExpirationDate());
            }
        });

        // Timeouts are in milliseconds: 15 * 1000 gives 15 seconds for connect and for socket
        // reads.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConnections(50); // 最大的并发连接数
        ossService.setClientConfiguration(conf);
    }
}
