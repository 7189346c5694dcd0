/*
 * Stand-in for the QianYou channel SDK (com.pgame.sdkall), which can't be had here: a plain
 * replacement with only the members that this project calls. Not the channel's code.
 */
package com.pgame.sdkall.entity;

import android.app.Activity;

/** What init gets: the game activity that the SDK shows its dialogs on. */
public class SdkInitInfo {

	private Activity mCtx;

	public Activity getmCtx() {
		return mCtx;
	}

	public void setmCtx(Activity ctx) {
		mCtx = ctx;
	}
}
