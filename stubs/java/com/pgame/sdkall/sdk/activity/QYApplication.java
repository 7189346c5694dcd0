/*
 * Stand-in for the QianYou channel SDK (com.pgame.sdkall), which can't be had here: a plain
 * replacement with only the members that this project calls. Not the channel's code.
 */
package com.pgame.sdkall.sdk.activity;

import android.app.Application;

/** The application class that the channel asks games to extend; the stand-in needs no setup. */
public class QYApplication extends Application {
}
