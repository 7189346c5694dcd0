/*
 * Stand-in for the QianYou channel SDK (com.pgame.sdkall), which can't be had here: a plain
 * replacement with only the members that this project calls. Not the channel's code.
 */
package com.pgame.sdkall.listener;

/** The SDK's results; code 0 is success in each. */
public interface SDKListener {

	void onInit(int code);

	void onLogin(Object info, int code);

	void onLogout(int code);

	void onPay(int code);

	void onExit(int code);
}
