/*
 * A singleton that hands login, logout, account switch, exit and role reports straight to
 * QianYouAdapter, and checks a channel login with the SDK server. getSDKLoginApi posts the login
 * fields to "/login" on a new thread, then returns to the activity's UI thread. There the game's
 * listener gets onLoginResult on success, or result 5 on any failure.
 */
package com.dralelin.sdk;

import android.app.Activity;
import android.util.Log;

import com.dralelin.sdk.base.AimiLoginResult;
import com.dralelin.sdk.base.AimiRoleData;

import org.json.JSONObject;

import java.util.Map;

/**
 * 账号接口: 登录, 登出, 切换账号, 退出, 角色上报; 渠道登录后由SDK服务器校验
 */
public class AimiSdkAccount {

	private static AimiSdkAccount instance;

	public static AimiSdkAccount getInstance() {
		if (instance == null) {
			instance = new AimiSdkAccount();
		}
		return instance;
	}

	public void login(Activity ctx) {
		// Passes DralelinSdk's config, which stays null until DralelinSdk.onAppCreate has run.
		QianYouAdapter.getInstance().login(ctx, DralelinSdk.getInstance().getConfigData());
	}

	public void logout(Activity ctx) {
		QianYouAdapter.getInstance().logout(ctx);
	}

	public void switchAccount(Activity ctx) {
		QianYouAdapter.getInstance().switchAccount(ctx);
	}

	public void exit(Activity ctx) {
		QianYouAdapter.getInstance().exit(ctx);
	}

	public void submitData(AimiRoleData roleData, Activity ctx) {
		QianYouAdapter.getInstance().submitData(roleData, ctx);
	}

	/**
	 * 渠道登录参数交SDK服务器校验(子线程); 通过则回调 onLoginResult, 否则结果 5
	 */
	public void getSDKLoginApi(final Map<String, String> params, final Activity ctx, final String authtype) {
		// Adds authtype to the caller's own map, so that same map object, now with authtype, is
		// what goes to the server.
		params.put("authtype", authtype);
		new Thread(new Runnable() {
			@Override
			public void run() {
				AimiLoginResult loginResult = null;
				try {
					JSONObject res = DralelinSdk.getInstance().postServer("/login", params);
					// A reply without code counts as -1, a failure; a passed reply missing
					// username, token or channelid throws and also ends as result 5.
					if (res.optInt("code", -1) == 0) {
						loginResult = new AimiLoginResult(res.getString("username"), res.getString("token"), res.getString("channelid"));
					} else {
						Log.e("MTZXSDK", "登录校验失败: " + res.optString("msg"));
					}
				} catch (Exception e) {
					Log.e("MTZXSDK", "登录校验请求失败: " + e);
				}
				final AimiLoginResult result = loginResult;
				ctx.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (result != null) {
							DralelinSdk.getInstance().onLoginResult(result);
						} else {
							DralelinSdk.getInstance().onResult(5, "登录失败");
						}
					}
				});
			}
		}).start();
	}
}
