/*
 * Relays the host activity's lifecycle callbacks to the QYManager singleton and logs each one
 * under the MTZXSDK tag. Start, stop, pause, resume, restart, new-intent and activity-result
 * events pass the activity straight through. Destroy tears the SDK down with sdkDestroy. Back
 * press goes to QianYouAdapter.exit, so the SDK's exit flow decides whether the game closes.
 * Configuration, permission and focus events are accepted but do nothing.
 */
package com.dralelin.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.dralelin.sdk.platform.AimiIActivityListener;
import com.pgame.sdkall.QYManager;

public class QianYouActivityListener implements AimiIActivityListener {

	private Activity mactivity; 
	 
	@Override
	public void onCreate(Bundle savedInstanceState, Activity activity) {
		mactivity = activity; 
		Log.e("MTZXSDK", "接入 onCreate====");
	}

	@Override
	public void onStart(Activity activity) {
		Log.e("MTZXSDK", "接入 onStart====");
		QYManager.getInstace().onStart(activity);
	}

	@Override
	public void onStop(Activity activity) {
		Log.e("MTZXSDK", "接入 onStop====");
		QYManager.getInstace().onStop(activity);
	}

	@Override
	public void onDestroy(Activity activity) {
		Log.e("MTZXSDK", "接入 onDestroy====");QYManager.getInstace().sdkDestroy();
	}

	@Override
	public void onPause(Activity activity) {
		Log.e("MTZXSDK", "接入 onPause====");
		QYManager.getInstace().onPause(activity);
	}

	@Override
	public void onResume(Activity activity) {
		Log.e("MTZXSDK", "接入 onResume====");
		QYManager.getInstace().onResume(activity);
	}

	@Override
	public void onNewIntent(Intent intent,Activity activity) {
		Log.e("MTZXSDK", "接入 onNewIntent====");
		QYManager.getInstace().onNewIntent(activity,intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data,Activity activity) {
		// QYManager takes the activity first and the intent data last, which is the reverse of
		// this interface's argument order.
		QYManager.getInstace().onActivityResult(activity,requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		
	}

	@Override
	public void onBackPressed(Activity activity) {
		Log.e("MTZXSDK", "接入 onBackPressed====");
		// The exit outcome comes back later through the adapter listener's onExit, not as a return
		// value here.
		QianYouAdapter.getInstance().exit(activity);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,int[] grantResults) {
		
	}


	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		
	}


	@Override
	public void onRestart(Activity activity) {
		Log.e("MTZXSDK", "接入 onRestart====");
		QYManager.getInstace().onReStart(activity);
	}
	
	
}
