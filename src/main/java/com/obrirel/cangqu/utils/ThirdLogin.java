/*
 * Signs a user in through QQ, Sina Weibo or WeChat, first with ShareSDK and then with the app's
 * own server. Each loginIn method sets a listener on the platform and then calls showUser; the
 * profile that comes back becomes a CqThirdPartyLoginVO, which loginByThirdParty posts through
 * UserService. A successful reply puts the user key and secret into ProtocolManager and a new User
 * into UserSession, and only then is the callback given 1. A failed reply or error gives 2, a
 * cancel gives 3, and a missing WeChat client gives 4. clearUp detaches the three listeners.
 */
package com.obrirel.cangqu.utils;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.CqThirdPartyLoginVO;
import com.obrirel.cangqu.protocol.mode.RegisterResp;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.protocol.service.ContactService;
import com.obrirel.cangqu.protocol.service.UserService;
import com.obrirel.cangqu.widget.LoadingDialog;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ThirdLogin {

	public interface LoginCallBack {
		/*-
		 * loginType
		 * 1表示登陆成功，isRegister为服务端返回的注册标志
		 * 2表示有网络错误，登陆失败
		 * 3表示用户取消登陆
		 * 4表示未安装微信客户端
		 * 失败时isRegister为false
		 */
		public void callback(int loginType, boolean isRegister);
	}

	/**
	 * The VO fields go to UserService in a fixed order, and the result comes back to back through
	 * the Retrofit callback. The token and originalId fields are not part of this request and are
	 * used only for the Weibo upload.
	 */
	public final void loginByThirdParty(final CqThirdPartyLoginVO thirdPartyLoginVO,
			final LoginCallBack back) {
		ProtocolManager
				.getInstance()
				.getService(UserService.class)
				.loginByThirdParty(thirdPartyLoginVO.uid,
						thirdPartyLoginVO.portraitUrl,
						thirdPartyLoginVO.nickName,
						thirdPartyLoginVO.genderString,
						thirdPartyLoginVO.loginType,
						thirdPartyLoginVO.location,
						thirdPartyLoginVO.longitude,
						thirdPartyLoginVO.latitude,
						thirdPartyLoginVO.baiduChannelIdUserId,
						new Callback<RegisterResp>() {

							@Override
							public void failure(RetrofitError error) {
								// A transport failure gives code 2 and leaves the session
								// unchanged.
								back.callback(2, false);
							}

							@Override
							public void success(RegisterResp resp,
									Response response) {
								// A null body, or one not marked success, also gives 2 and leaves
								// the header, secret and session untouched.
								if (resp != null && resp.isSuccess()) {

									// 存储user_key到内存header中
									ProtocolManager.getInstance().putHeader(
											"cqkey",
											resp.getUserKey());
									// 存储userSecret
									ProtocolManager.getInstance().userSecret = resp
											.getUserSecret();

									// 将登录信息保存至session
									User user = new User();
									// The User is copied from the reply and tagged with the VO's
									// loginType: 2 for QQ, 3 for Weibo and 4 for WeChat.
									user.cloneFromRegisterUserInfo(resp);
									user.setLoginType(thirdPartyLoginVO.loginType);
									// Only Weibo logins upload their access token and platform id.
									// Both callbacks ignore the result and nothing waits for it,
									// so the session is set and back is called right after the
									// upload is issued.
									if (thirdPartyLoginVO.loginType == 3) {
										// 上传新浪微博授权
										String accessToken = thirdPartyLoginVO.token;
										String uid = thirdPartyLoginVO.originalId;
										ProtocolManager
												.getInstance()
												.getService(ContactService.class)
												.uploadWeiboAccount(accessToken,
														uid,
														new Callback<CommonResp>() {

															@Override
															public void success(
																	CommonResp t,
																	Response response) {
															}

															@Override
															public void failure(
																	RetrofitError error) {
															}
														});
									}
									// The session is set before the callback, so a handler
									// reacting to code 1 already finds the user.
									UserSession.getInstance().setUser(user);

									back.callback(1, resp.getIsUserRegister());
								} else {
									back.callback(2, false);
								}
							}
						});
	}

	/**
	 * The sign-in data of a QQ profile.
	 */
	public static CqThirdPartyLoginVO qqLoginVO(Platform sharePlatform, HashMap<String, Object> data) {
		CqThirdPartyLoginVO thirdPartyLoginVO = new CqThirdPartyLoginVO();
		PlatformDb platDB = sharePlatform.getDb();// 获取平台数据DB
		// The prefix keeps ids from different platforms apart: QQ id 123 becomes qq123, while
		// Weibo id 123 becomes wb123.
		thirdPartyLoginVO.uid = "qq"
				+ platDB.getUserId();
		thirdPartyLoginVO.portraitUrl = (String) data
				.get("figureurl_qq_2");
		thirdPartyLoginVO.nickName = (String) data.get("nickname");
		thirdPartyLoginVO.genderString = (String) data.get("gender");
		thirdPartyLoginVO.loginType = 2;
		// Concatenation gives a value such as Guangdong,Shenzhen, and a missing province or city
		// appears as the text null.
		thirdPartyLoginVO.location = (String) data.get("province")
				+ "," + (String) data.get("city");
		return thirdPartyLoginVO;
	}

	/**
	 * The sign-in data of a Sina Weibo profile; action 8 (showUser) also carries the token and id
	 * that loginByThirdParty uploads.
	 */
	public static CqThirdPartyLoginVO weiboLoginVO(Platform sharePlatform, int action, HashMap<String, Object> data) {
		CqThirdPartyLoginVO thirdPartyLoginVO = new CqThirdPartyLoginVO();
		// data.get returns an Object that is concatenated without a cast, so a numeric id also
		// works.
		thirdPartyLoginVO.uid = "wb"
				+ data.get("id");
		thirdPartyLoginVO.portraitUrl = (String) data
				.get("avatar_large");
		thirdPartyLoginVO.nickName = (String) data.get("name");
		if (action == 8) {
			PlatformDb platDB = sharePlatform.getDb();// 获取平台数据DB
			thirdPartyLoginVO.token = platDB.getToken();
			thirdPartyLoginVO.originalId = platDB.getUserId();
		}
		// Weibo gender codes become the Chinese words for male and female, so m gives 男. Anything
		// else, including a missing value, becomes an empty string.
		String gender = (String) data.get("gender");
		if ("m".equals(gender)) {
			gender = "男";
		} else if ("f".equals(gender)) {
			gender = "女";
		} else {
			gender = "";
		}
		thirdPartyLoginVO.genderString = gender;
		thirdPartyLoginVO.loginType = 3;
		thirdPartyLoginVO.location = (String) data.get("location");
		return thirdPartyLoginVO;
	}

	/**
	 * Removes the listeners set by the loginIn methods, so the platform objects no longer hold the
	 * callbacks.
	 */
	public void clearUp() {
		// 清空第三方登录的监听器
		ShareSDK.getPlatform(SinaWeibo.NAME).setPlatformActionListener(null);
		ShareSDK.getPlatform(Wechat.NAME).setPlatformActionListener(null);
		ShareSDK.getPlatform(QQ.NAME).setPlatformActionListener(null);
	}

	/**
	 * This method only sets the dialog's text; it neither shows nor dismisses the dialog.
	 */
	public void loginInQQ(Context context, LoadingDialog dialog,
			final LoginCallBack back) {
		dialog.setMessage("正在登录");

		// showUser starts authorization, and its outcome arrives only through the listener, so the
		// SDK is initialized and the listener registered before it.
		ShareSDK.initSDK(context);
		final Platform platform = ShareSDK.getPlatform(context, QQ.NAME);
		// 回调信息，可以在这里获取基本的授权返回的信息

		platform.setPlatformActionListener(new PlatformActionListener() {

			@Override
			public void onError(Platform paramPlatform, int paramInt,
					Throwable paramThrowable) {
				// The stored authorization is cleared, so the next attempt does not reuse the
				// failed account.
				platform.removeAccount();
				back.callback(2, false);
			}

			@Override
			public void onComplete(Platform sharePlatform, int action,
					HashMap<String, Object> data) {
				// The same back is passed on, so the server's answer decides the final code.
				loginByThirdParty(qqLoginVO(sharePlatform, data), back);
			}

			@Override
			public void onCancel(Platform paramPlatform, int paramInt) {
				back.callback(3, false);
			}


		});
		platform.SSOSetting(false);
		platform.showUser(null);
	}

	/**
	 * Follows the same flow as loginInQQ, but without an SSOSetting call, and it passes the action
	 * code on so weiboLoginVO can read the token.
	 */
	public void loginInWeiBo(Context context, LoadingDialog dialog,
			final LoginCallBack back) {
		dialog.setMessage("正在登录");

		ShareSDK.initSDK(context);
		final Platform platform = ShareSDK.getPlatform(context, SinaWeibo.NAME);
		// 回调信息，可以在这里获取基本的授权返回的信息

		platform.setPlatformActionListener(new PlatformActionListener() {

			@Override
			public void onError(Platform paramPlatform, int paramInt,
					Throwable paramThrowable) {
				platform.removeAccount();
				back.callback(2, false);
			}

			@Override
			public void onComplete(Platform sharePlatform, int action,
					HashMap<String, Object> data) {
				loginByThirdParty(weiboLoginVO(sharePlatform, action, data), back);
			}

			@Override
			public void onCancel(Platform paramPlatform, int paramInt) {
				back.callback(3, false);
			}


		});

		platform.showUser(null);// 授权并获取用户信息
	}

	public void loginInWeiXin(Context context, LoadingDialog dialog,
			final LoginCallBack back) {

		dialog.setMessage("正在登录");
		ShareSDK.initSDK(context);
		final Platform platform = ShareSDK.getPlatform(context, Wechat.NAME);
		// 回调信息，可以在这里获取基本的授权返回的信息

		platform.setPlatformActionListener(new PlatformActionListener() {

			@Override
			public void onError(Platform paramPlatform, int paramInt,
					Throwable paramThrowable) {
				platform.removeAccount();
				// A missing WeChat client gives code 4, and any other error gives 2.
				if (paramThrowable instanceof WechatClientNotExistException) {
					back.callback(4, false);
				} else {
					back.callback(2, false);
				}
			}

			@Override
			public void onComplete(Platform sharePlatform, int action,
					HashMap<String, Object> data) {
				// Unlike QQ and Weibo, every field here is read from the PlatformDb rather than
				// the data map, and no location is set.
				CqThirdPartyLoginVO thirdPartyLoginVO = new CqThirdPartyLoginVO();
				PlatformDb platDB = sharePlatform.getDb();// 获取平台数据DB
				thirdPartyLoginVO.uid = "wx"
						+ platDB.getUserId();
				thirdPartyLoginVO.nickName = platDB.getUserName();
				thirdPartyLoginVO.genderString = platDB.getUserGender();
				thirdPartyLoginVO.loginType = 4;
				thirdPartyLoginVO.portraitUrl = platDB.getUserIcon();
				loginByThirdParty(thirdPartyLoginVO, back);
			}

			@Override
			public void onCancel(Platform paramPlatform, int paramInt) {
				back.callback(3, false);
			}


		});
		platform.SSOSetting(false);
		platform.showUser(null);
	}

}
