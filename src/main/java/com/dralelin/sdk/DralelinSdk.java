/*
 * A singleton between the game, the channel and the SDK server. The Application calls onAppCreate
 * to load the config; the game activity calls onCreate, then init. init makes the channel's
 * activity listener, installs QianYouPay for AimiSdkPay and starts QianYouAdapter. After init each
 * lifecycle call goes to that listener with the activity given to init, the result methods pass
 * outcomes to the game's listener, and postServer does the HTTP posts for login checks and
 * ordering.
 */
package com.dralelin.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

import com.dralelin.sdk.base.AimiLoginResult;
import com.dralelin.sdk.base.AimiPayResult;
import com.dralelin.sdk.platform.AimiIActivityListener;
import com.dralelin.sdk.platform.AimiSdkResultListener;
import com.dralelin.sdk.utils.AimiSDKConfigData;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * SDK入口: 初始化渠道, 把渠道结果交给游戏的回调, 把游戏Activity的生命周期交给渠道
 */
public class DralelinSdk {

	private static DralelinSdk instance;
	/**
	 * The activity given to init; lifecycle forwarding passes this one, not whichever activity
	 * calls in.
	 */
	private Activity mActivity;
	private Bundle mSavedInstanceState;
	private AimiSdkResultListener mListener;
	private AimiIActivityListener mActivityListener;
	private AimiSDKConfigData mConfigData;

	public static DralelinSdk getInstance() {
		if (instance == null) {
			instance = new DralelinSdk();
		}
		return instance;
	}

	public void onAppCreate(Application app) {
		// Reads the config asset once; getConfigData returns null before this runs.
		mConfigData = new AimiSDKConfigData(app);
	}

	public void onAppAttachBaseContext(Application app, Context base) {
	}

	public void onAppConfigurationChanged(Application app, Configuration newConfig) {
	}

	public void onTerminate() {
	}

	public AimiSDKConfigData getConfigData() {
		return mConfigData;
	}

	public void init(Activity activity, AimiSdkResultListener listener) {
		Log.e("MTZXSDK", "DralelinSdk 初始化===");
		mActivity = activity;
		mListener = listener;
		mActivityListener = new QianYouActivityListener();
		// Replays onCreate to the new listener with the bundle that onCreate kept, so the game
		// must call onCreate before init.
		mActivityListener.onCreate(mSavedInstanceState, activity);
		// AimiSdkPay has no channel to pay with until this runs.
		AimiSdkPay.getInstance().setPay(new QianYouPay(activity));
		QianYouAdapter.getInstance().initSDK(activity, mConfigData);
	}

	public void onResult(int code, String msg) {
		// Needs init first, since mListener is set there.
		mListener.onResult(code, msg);
	}

	public void onLoginResult(AimiLoginResult loginResult) {
		mListener.onLoginResult(loginResult);
	}

	public void onPayResult(AimiPayResult payResult) {
		mListener.onPayResult(payResult);
	}

	/**
	 * 向SDK服务器(配置 sdk_server)提交表单, 返回其JSON应答; 需在子线程调用
	 */
	JSONObject postServer(String path, Map<String, String> params) throws Exception {
		// Builds the form body: {amount=6, remarks=null} may become "amount=6&remarks=", a null
		// value being sent as empty; pair order follows the map's iteration order.
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> e : params.entrySet()) {
			if (body.length() > 0) {
				body.append('&');
			}
			String value = e.getValue() == null ? "" : e.getValue();
			body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
		}
		// The full URL is the sdk_server config value with the path appended, such as "/login" or
		// "/order".
		HttpURLConnection conn = (HttpURLConnection) new URL(mConfigData.getString("sdk_server") + path).openConnection();
		// Five seconds each to connect and to read; a timeout throws to the caller.
		conn.setConnectTimeout(5000);
		conn.setReadTimeout(5000);
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = conn.getOutputStream()) {
			out.write(body.toString().getBytes("UTF-8"));
		}
		// Any status other than 200 throws; the login and order callers catch it and report a
		// failure.
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IOException("HTTP " + conn.getResponseCode());
		}
		StringBuilder text = new StringBuilder();
		// Lines are joined without line breaks, which the JSON parser does not need.
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"))) {
			String line;
			while ((line = reader.readLine()) != null) {
				text.append(line);
			}
		}
		return new JSONObject(text.toString());
	}

	public void onCreate(Bundle savedInstanceState) {
		mSavedInstanceState = savedInstanceState;
	}

	public void onStart() {
		// Lifecycle forwards need init first, since mActivityListener is set there.
		mActivityListener.onStart(mActivity);
	}

	public void onRestart() {
		mActivityListener.onRestart(mActivity);
	}

	public void onResume() {
		mActivityListener.onResume(mActivity);
	}

	public void onPause() {
		mActivityListener.onPause(mActivity);
	}

	public void onStop() {
		mActivityListener.onStop(mActivity);
	}

	public void onDestroy() {
		mActivityListener.onDestroy(mActivity);
	}

	public void onNewIntent(Intent intent) {
		mActivityListener.onNewIntent(intent, mActivity);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		mActivityListener.onActivityResult(requestCode, resultCode, data, mActivity);
	}

	public void onConfigurationChanged(Configuration newConfig) {
		mActivityListener.onConfigurationChanged(newConfig);
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		mActivityListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	public void onWindowFocusChanged(boolean hasFocus) {
		mActivityListener.onWindowFocusChanged(hasFocus);
	}

	public void onBackPressed() {
		mActivityListener.onBackPressed(mActivity);
	}

	public void dispatchTouchEvent(MotionEvent ev) {
	}
}
