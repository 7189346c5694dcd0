/*
 * Stand-in for the QianYou channel SDK (com.pgame.sdkall), which can't be had here: a plain
 * replacement with only the members that this project calls. Not the channel's code.
 * Privacy, login and exit are plain dialogs; init and logout answer 0; a switch of user logs out
 * and shows the login again; pay and role reports are kept and logged, and pay answers unpaid
 * unless a test's own call to setPaid says otherwise.
 */
package com.pgame.sdkall;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.EditText;

import com.pgame.sdkall.entity.CallbackInfo;
import com.pgame.sdkall.entity.QYPayInfo;
import com.pgame.sdkall.entity.RoleInfos;
import com.pgame.sdkall.entity.SdkInitInfo;
import com.pgame.sdkall.listener.PrivacyCallback;
import com.pgame.sdkall.listener.SDKListener;

public class QYManager {

	private static final String TAG = "QYManager";
	private static final String PLATFORM_ID = "qianyou";
	private static QYManager instance;

	private Activity activity;
	private SDKListener listener;
	private boolean paid = false;
	private QYPayInfo payInfo;
	private RoleInfos roleInfos;

	public static QYManager getInstace() {
		if (instance == null) {
			instance = new QYManager();
		}
		return instance;
	}

	public void showPrivace(Activity act, final PrivacyCallback callback) {
		new AlertDialog.Builder(act)
				.setTitle("隐私政策")
				.setMessage("同意隐私政策后才能进入游戏")
				.setCancelable(false)
				.setPositiveButton("同意", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.Agree(0, "", "");
					}
				})
				.setNegativeButton("不同意", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.disAgree();
					}
				})
				.show();
	}

	public void init(SdkInitInfo info, SDKListener sdkListener) {
		activity = info.getmCtx();
		listener = sdkListener;
		Log.i(TAG, "init");
		listener.onInit(0);
	}

	/** A dialog with one account field: OK with an account logs it in, cancel or no account fails. */
	public void login() {
		final EditText account = new EditText(activity);
		account.setHint("账号");
		new AlertDialog.Builder(activity)
				.setTitle("登录")
				.setView(account)
				.setCancelable(false)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						String name = account.getText().toString().trim();
						if (name.isEmpty()) {
							listener.onLogin(null, 1);
							return;
						}
						CallbackInfo info = new CallbackInfo();
						info.userId = name;
						info.platformUserId = name;
						info.platformId = PLATFORM_ID;
						info.timestamp = String.valueOf(System.currentTimeMillis() / 1000);
						info.sign = Integer.toHexString((info.userId + info.platformId + info.timestamp).hashCode());
						Log.i(TAG, "login " + name);
						listener.onLogin(info, 0);
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.onLogin(null, 1);
					}
				})
				.show();
	}

	public void logout() {
		Log.i(TAG, "logout");
		listener.onLogout(0);
	}

	public void sdkSwitchUser() {
		logout();
		login();
	}

	public void sdkRoleInfo(RoleInfos infos) {
		roleInfos = infos;
		Log.i(TAG, "sdkRoleInfo " + infos);
	}

	public void pay(QYPayInfo info) {
		payInfo = info;
		Log.i(TAG, "pay " + info);
		listener.onPay(paid ? 0 : 1);
	}

	/** For tests only: whether pay answers paid. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void sdkExit() {
		new AlertDialog.Builder(activity)
				.setTitle("退出")
				.setMessage("确定退出游戏吗？")
				.setCancelable(false)
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.onExit(0);
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.onExit(1);
					}
				})
				.show();
	}

	public void sdkDestroy() {
		Log.i(TAG, "sdkDestroy");
		activity = null;
		listener = null;
		payInfo = null;
		roleInfos = null;
	}

	public void onStart(Activity act) {
		Log.i(TAG, "onStart");
	}

	public void onStop(Activity act) {
		Log.i(TAG, "onStop");
	}

	public void onPause(Activity act) {
		Log.i(TAG, "onPause");
	}

	public void onResume(Activity act) {
		Log.i(TAG, "onResume");
	}

	public void onReStart(Activity act) {
		Log.i(TAG, "onReStart");
	}

	public void onNewIntent(Activity act, Intent intent) {
		Log.i(TAG, "onNewIntent");
	}

	public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
	}
}
