/*
 * Receives the game activity's lifecycle from DralelinSdk. init calls onCreate with the bundle
 * kept earlier, and each later DralelinSdk lifecycle method forwards here with the activity passed
 * to init. onConfigurationChanged, onRequestPermissionsResult and onWindowFocusChanged get no
 * activity.
 */
package com.dralelin.sdk.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * 渠道接收游戏Activity生命周期的回调
 */
public interface AimiIActivityListener {

	void onCreate(Bundle savedInstanceState, Activity activity);

	void onStart(Activity activity);

	void onStop(Activity activity);

	void onDestroy(Activity activity);

	void onPause(Activity activity);

	void onResume(Activity activity);

	void onNewIntent(Intent intent, Activity activity);

	void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity);

	void onConfigurationChanged(Configuration newConfig);

	void onBackPressed(Activity activity);

	void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

	void onWindowFocusChanged(boolean hasFocus);

	void onRestart(Activity activity);
}
