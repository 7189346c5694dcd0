/*
 * Shows the drawable named aimi_splash stretched to fill the screen, then after 1500 ms calls the
 * subclass's onSplashStop on the main thread; the subclass decides what comes next.
 */
package com.dralelin.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * 闪屏: 显示 drawable/aimi_splash, 结束后调用 onSplashStop
 */
public abstract class AimiSplashActivity extends Activity {

	private static final long SPLASH_MILLIS = 1500;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView splash = new ImageView(this);
		splash.setScaleType(ImageView.ScaleType.FIT_XY);
		// Looked up by name in the app's own package at run time.
		splash.setImageResource(getResources().getIdentifier("aimi_splash", "drawable", getPackageName()));
		setContentView(splash);
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				onSplashStop();
			}
		}, SPLASH_MILLIS);
	}

	public abstract void onSplashStop();
}
