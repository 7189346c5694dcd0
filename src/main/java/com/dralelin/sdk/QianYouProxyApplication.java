package com.dralelin.sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.pgame.sdkall.sdk.activity.QYApplication;

/**
 * 该类继承`com.pgame.sdkall.sdk.activity.QYApplication`
 * 需直接在manifest中声明使用此文件
 */
public class QianYouProxyApplication extends QYApplication {

	@Override
	public void onCreate() {
		Log.e("MTZXSDK", "YM onCreate===");
		// QYApplication's onCreate runs before DralelinSdk's app hook.
		super.onCreate();
		DralelinSdk.getInstance().onAppCreate(this);
	}

	@Override
	protected void attachBaseContext(Context base) {
		Log.e("MTZXSDK", "YM attachBaseContext===");
		// super runs first so QYApplication has its base context before DralelinSdk's hook gets
		// it.
		super.attachBaseContext(base);
		DralelinSdk.getInstance().onAppAttachBaseContext(this, base);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		DralelinSdk.getInstance().onAppConfigurationChanged(this, newConfig);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		DralelinSdk.getInstance().onTerminate();
	}
	
}
