/*
 * Sends content to QQ, Weibo, WeChat chat or WeChat Moments through ShareSDK and reports the
 * outcome as toasts. Each public entry point picks a Platform from the source key, fills a
 * Platform.ShareParams through a per-platform builder, calls share(), and attaches a
 * PlatformActionListener whose callbacks go through showResult to the shared Handler. shareLabel
 * and sharePublish first ask the server for a share title and link, and they build the share only
 * inside the Retrofit success callback. Banner shares also report a statistic. Label and publish
 * shares report a share-score update whose flag is different for Moments.
 */
package com.obrirel.cangqu.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

import com.obrirel.cangqu.CangquApplication;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.CqLabelVO;
import com.obrirel.cangqu.protocol.mode.ShareResp;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;
import com.obrirel.cangqu.protocol.mode.vo.ShareObject;
import com.obrirel.cangqu.protocol.service.ShareService;
import com.obrirel.cangqu.protocol.service.StatisticService;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ShareData {

    /**
     * The no-argument Handler is bound to the Looper of the thread that constructs ShareData, so
     * that thread needs a Looper. Listener callbacks send messages here, so the toasts are shown
     * on that thread. msg.what selects the toast: 1 missing client, 2 authorization success, 3
     * share success, 4 share cancelled. Any other value shows nothing.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    Utils.showToast(CangquApplication.getAppContext(),"第三方客户端未安装！");
                    break;
                case 2:
                    Utils.showToast(CangquApplication.getAppContext(),"授权成功");
                    break;
                case 3:
                    Utils.showToast(CangquApplication.getAppContext(),"分享成功");
                    break;
                case 4:
                    Utils.showToast(CangquApplication.getAppContext(),"分享取消");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Converts a source key to the numeric share type sent with banner statistics. For example,
     * "weibo" gives 3 and "QQ" gives 4, and any unknown key keeps the initial 1, the same value as
     * "wechat_friends_circle". A null source throws NullPointerException from the String switch.
     */
    private int getShareType(String source) {
        int shareType = 1;
        switch (source) {
            case "QQ":
                shareType = 4;
                break;
            case "weibo":
                shareType = 3;
                break;
            case "wechat_friends_circle":
                shareType = 1;
                break;
            case "wechat_friends":
                shareType = 2;
                break;
        }
        return shareType;
    }

    /**
     * Wraps a toast code in a Message and queues it on myHandler instead of showing the toast
     * directly from the calling thread.
     */
    final void showResult(int val) {
        Message msg = new Message();
        msg.what = val;
        myHandler.sendMessage(msg);
    }

    /**
     * Unknown keys fall back to the QQ platform, so callers always get a Platform to attach a
     * listener to, even when their own switch shares nothing.
     */
    public Platform getPlatform(String source) {
        Platform platform;
        switch (source) {
            case "QQ":
                platform = ShareSDK.getPlatform(QQ.NAME);
                break;
            case "weibo":
                platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                break;
            case "wechat_friends":
                platform = ShareSDK.getPlatform(Wechat.NAME);
                break;
            case "wechat_friends_circle":
                platform = ShareSDK.getPlatform(WechatMoments.NAME);
                break;
            default:
                platform = ShareSDK.getPlatform(QQ.NAME);
                break;
        }

        return platform;
    }

    /**
     * Used for QQ: the link is set both as the title link and as the page URL, with a fixed title
     * and the caller's text as the body.
     */
    private void shareCommonDataToQQLike(Platform platform, String text, String url, String imageUrl) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle("藏趣分享");
        sp.setTitleUrl(url);
        sp.setImageUrl(imageUrl);
        sp.setText(text);
        sp.setUrl(url);
        platform.share(sp);
    }

    /**
     * Sets the same fields as the QQ builder plus SHARE_WEBPAGE, so WeChat sends a link card. One
     * builder serves both chat and Moments because the Platform passed in decides the destination.
     */
    private void shareCommonDataToWechat(Platform platform, String text, String url, String imageUrl) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle("藏趣分享");
        sp.setTitleUrl(url);
        sp.setText(text);
        sp.setUrl(url);
        sp.setImageUrl(imageUrl);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        platform.share(sp);
    }

    /**
     * Weibo gets no title or separate URL field. The link is appended straight after the text with
     * no separator, so text "abc" and url "u" become "abcu".
     */
    private void shareCommonDataToWeibo(Platform platform, String text, String url, String imageUrl) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImageUrl(imageUrl);
        sp.setText(text + url);
        platform.share(sp);
    }

    /**
     * The banner title is used as the share text. Only the four known source keys trigger a share;
     * any other key shares nothing but still sends the statistic with type 1 and still attaches
     * the listener.
     */
    public void shareBanner(String source, final ShareObject shareObject) {
        Platform platform = getPlatform(source);
        switch (source) {
            case "weibo":
                shareCommonDataToWeibo(platform, shareObject.getTitle(), shareObject.getUrl(), shareObject.getImageUrl());
                break;
            case "wechat_friends":
            case "wechat_friends_circle":
                shareCommonDataToWechat(platform, shareObject.getTitle(), shareObject.getUrl(), shareObject.getImageUrl());
                break;
            case "QQ":
                shareCommonDataToQQLike(platform, shareObject.getTitle(), shareObject.getUrl(), shareObject.getImageUrl());
                break;
        }

        // Reports the banner share to the server with the share type and banner id. Both callbacks
        // are empty, so a failed report is ignored and has no effect on the share.
        StatisticService statisticService = ProtocolManager.getInstance().getService(StatisticService.class);
        statisticService.shareBannerStatistic(1, getShareType(source), shareObject.getId(), new Callback<CommonResp>() {
            @Override
            public void success(CommonResp commonResp, Response response) {
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });

        // onComplete shows the success toast and onCancel the cancel toast. onError shows a toast
        // only when the WeChat client is missing, and any other error is dropped silently.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                showResult(3);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (throwable instanceof WechatClientNotExistException) {
                    showResult(1);
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                showResult(4);
            }
        });
    }

    /**
     * Uses the same dispatch and listener as shareBanner, but makes no statistics call.
     */
    public void shareHtml(String source, ShareObject shareObject) {
        Platform platform = getPlatform(source);
        switch (source) {
            case "weibo":
                shareCommonDataToWeibo(platform, shareObject.getTitle(), shareObject.getUrl(), shareObject.getImageUrl());
                break;
            case "wechat_friends":
            case "wechat_friends_circle":
                shareCommonDataToWechat(platform, shareObject.getTitle(), shareObject.getUrl(), shareObject.getImageUrl());
                break;
            case "QQ":
                shareCommonDataToQQLike(platform, shareObject.getTitle(), shareObject.getUrl(), shareObject.getImageUrl());
                break;
        }

        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                showResult(3);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (throwable instanceof WechatClientNotExistException) {
                    showResult(1);
                }

            }

            @Override
            public void onCancel(Platform platform, int i) {
                showResult(4);
            }
        });
    }

    /**
     * Shares caller-supplied text, link and image directly with no server call; unknown source
     * keys share nothing.
     */
    public void shareCommonData(String source, String text, String url, String imageUrl) {
        Platform platform = getPlatform(source);
        switch (source) {
            case "weibo":
                shareCommonDataToWeibo(platform, text, url, imageUrl);
                break;
            case "wechat_friends":
            case "wechat_friends_circle":
                shareCommonDataToWechat(platform, text, url, imageUrl);
                break;
            case "QQ":
                shareCommonDataToQQLike(platform, text, url, imageUrl);
                break;
        }


        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                showResult(3);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (throwable instanceof WechatClientNotExistException) {
                    showResult(1);
                }

            }

            @Override
            public void onCancel(Platform platform, int i) {
                showResult(4);
            }
        });
    }

    /**
     * Works in two steps. First the label id is sent to the share service. Only when the reply has
     * resultCode 0 and a non-null resultMap is the share built, from the server's title and link
     * plus the label's cover image. A failed request or any other result code ends with no share
     * and no toast.
     */
    public void shareLabel(final String source, final CqLabelVO label) {
        final Platform platform = getPlatform(source);
        final ShareService shareService = ProtocolManager.getInstance().getService(ShareService.class);
        shareService.shareLabel(label.getLabelId(), new Callback<ShareResp>() {
            @Override
            public void success(ShareResp shareResp, Response response) {
                if (shareResp.resultCode == 0 && shareResp.resultMap != null) {
                    switch (source) {
                        case "QQ":
                            shareLabelToQQ(platform, shareResp, label);
                            break;
                        case "weibo":
                            shareLabelToWeibo(platform, shareResp, label);
                            break;
                        case "wechat_friends":
                        case "wechat_friends_circle":
                            shareLabelToWechatFriends(platform, shareResp, label);
                            break;
                    }

                    // Moments shares send flag 0 and every other source sends 1. Here the score
                    // update is requested as soon as share() has been called, without waiting for
                    // the platform to confirm completion.
                    int integralFlag = "wechat_friends_circle".equals(source)?0:1;
                    shareService.updateShareScore(integralFlag, new Callback<CommonResp>() {
                        @Override
                        public void success(CommonResp commonResp, Response response) {

                        }

                        @Override
                        public void failure(RetrofitError error) {
                        }
                    });
                }
            }

            @Override
            public void failure(RetrofitError error) {

            }

            // QQ uses the server title and link, and the body text is set empty.
            private void shareLabelToQQ(Platform platform, ShareResp shareResp, CqLabelVO label) {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(shareResp.resultMap.getShareTitle());
                sp.setTitleUrl(shareResp.resultMap.getShareUrl());
                sp.setText("");
                sp.setImageUrl(label.getLabelCoverUrl());
                platform.share(sp);
            }

            // As in the common Weibo builder, the server link is joined directly after the title
            // in the text.
            private void shareLabelToWeibo(Platform platform, ShareResp shareResp, CqLabelVO label) {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setText(shareResp.resultMap.getShareTitle() + shareResp.resultMap.getShareUrl());
                sp.setImageUrl(label.getLabelCoverUrl());
                platform.share(sp);
            }

            // The label name goes in the body text, while the server title is the card title.
            private void shareLabelToWechatFriends(Platform platform, ShareResp shareResp, CqLabelVO label) {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(shareResp.resultMap.getShareTitle());
                sp.setTitleUrl(shareResp.resultMap.getShareUrl());
                sp.setText(label.getLabelName());
                sp.setUrl(shareResp.resultMap.getShareUrl());
                sp.setImageUrl(label.getLabelCoverUrl());
                sp.setShareType(Platform.SHARE_WEBPAGE);
                platform.share(sp);
            }
        });

        // Attached right after the request is queued, on the same Platform instance that the
        // success callback later shares through, so these callbacks cover that share.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                showResult(3);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (throwable instanceof WechatClientNotExistException) {
                    showResult(1);
                }

            }

            @Override
            public void onCancel(Platform platform, int i) {
                showResult(4);
            }
        });
    }

    /**
     * Follows the same request-then-share pattern as shareLabel, keyed by publish id. Every
     * platform uses the first entry of getPubImageUrl() as the image, so a publish needs at least
     * one image URL.
     */
    public void sharePublish(final String source, final CqPublishVOV2 publishVO) {
        final Platform platform = getPlatform(source);
        final ShareService shareService = ProtocolManager.getInstance().getService(ShareService.class);
        shareService.sharePublish(publishVO.getPublishId(), new Callback<ShareResp>() {
            @Override
            public void success(ShareResp shareResp, Response response) {
                if (shareResp.resultCode == 0 && shareResp.resultMap != null) {
                    switch (source) {
                        case "QQ":
                            sharePublishToQQ(platform, shareResp, publishVO);
                            break;
                        case "weibo":
                            sharePublishToWeibo(platform, shareResp, publishVO);
                            break;
                        case "wechat_friends":
                        case "wechat_friends_circle":
                            sharePublishToWechatFriends(platform, shareResp, publishVO);
                            break;
                    }

                }
            }

            @Override
            public void failure(RetrofitError error) {
            }

            // Uses the server title and link with empty body text, as the label version does.
            private void sharePublishToQQ(Platform platform, ShareResp shareResp, CqPublishVOV2 publishVOV2) {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(shareResp.resultMap.getShareTitle());
                sp.setTitleUrl(shareResp.resultMap.getShareUrl());
                sp.setText("");
                sp.setImageUrl(publishVOV2.getPubImageUrl().get(0));
                platform.share(sp);
            }

            // Unlike the label version, the fixed title is the card title and the server title
            // becomes the body text.
            private void sharePublishToWechatFriends(Platform platform, ShareResp shareResp, CqPublishVOV2 publishVOV2) {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle("藏趣分享");
                sp.setTitleUrl(shareResp.resultMap.getShareUrl());
                sp.setText(shareResp.resultMap.getShareTitle());
                sp.setImageUrl(publishVOV2.getPubImageUrl().get(0));
                sp.setUrl(shareResp.resultMap.getShareUrl());
                sp.setShareType(Platform.SHARE_WEBPAGE);
                platform.share(sp);
            }

            // The text is the server title followed directly by the link, and SSOSetting is
            // applied to the platform before share is called.
            private void sharePublishToWeibo(Platform platform, ShareResp shareResp, CqPublishVOV2 publishVOV2) {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setText(shareResp.resultMap.getShareTitle() + shareResp.resultMap.getShareUrl());
                sp.setImageUrl(publishVOV2.getPubImageUrl().get(0));
                platform.SSOSetting(true);  //设置false表示使用SSO授权方式
                platform.share(sp);
            }
        });

        // Unlike shareLabel, the score update waits for onComplete, so cancelled or failed shares
        // earn no score. The Moments flag rule is the same.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                int integralFlag = "wechat_friends_circle".equals(source)?0:1;
                shareService.updateShareScore(integralFlag, new Callback<CommonResp>() {
                    @Override
                    public void success(CommonResp commonResp, Response response) {

                    }

                    @Override
                    public void failure(RetrofitError error) {
                    }
                });
                showResult(3);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Errors other than a missing client are logged under the "devlog" tag instead of
                // being dropped, still without a toast.
                if (throwable instanceof WechatClientNotExistException) {
                    showResult(1);
                }else{
                    Log.i("devlog","错误："+throwable);
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                showResult(4);
            }
        });
    }

}
