package com.obrirel.cangqu.user;

import com.easemob.chat.EMChatManager;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.session.UserSession;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 退出登陆回调
 * 
 */
class LogoutCallback implements Callback {
	
	final UserSettingActivity activity;
	
	LogoutCallback(UserSettingActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Local logout runs whether or not the server accepts it. Both paths also log out
	 * of the chat SDK.
	 */
	public void onLogoutResponse(CommonResp resp, Response response) {
		activity.loadingDialog4.dismiss();

		// Later requests no longer carry the cqkey header or the old user secret.
		ProtocolManager.getInstance().removeHeader("cqkey");
		ProtocolManager.getInstance().userSecret = "";
		// 注销时清除第三方账号绑定
		activity.removeThirdPartyAccount();
		// 会话管理
		UserSession.getInstance().clear();
		// The session is cleared and the user nulled before the close broadcast and the move to
		// login.
		UserSession.getInstance().setUser(null);
		// 发送注销广播
		activity.sendCloseBroadcast();
		// 清除当前登录的环信账号
		EMChatManager.getInstance().logout();
		
		// 跳转至登陆注册界面
		activity.goToLogin();
	}

	@Override
	public void failure(RetrofitError error) {
		// On network failure the same local cleanup runs, including the chat SDK logout.
		activity.loadingDialog4.dismiss();
		ProtocolManager.getInstance().removeHeader("cqkey");
		ProtocolManager.getInstance().userSecret = "";
		// 注销时清除第三方账号绑定
		activity.removeThirdPartyAccount();
		// 会话管理
		UserSession.getInstance().clear();
		UserSession.getInstance().setUser(null);
		// 发送注销广播
		activity.sendCloseBroadcast();
		// 清除当前登录的环信账号
		EMChatManager.getInstance().logout();
		// 跳转至登陆注册界面
		activity.goToLogin();
	}

	@Override
	public void success(Object obj, Response response) {
		onLogoutResponse((CommonResp) obj, response);
	}
	
}
