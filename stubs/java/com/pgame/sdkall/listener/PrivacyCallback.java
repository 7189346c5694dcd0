/*
 * Stand-in for the QianYou channel SDK (com.pgame.sdkall), which can't be had here: a plain
 * replacement with only the members that this project calls. Not the channel's code.
 */
package com.pgame.sdkall.listener;

/** The user's answer to the privacy dialog. */
public interface PrivacyCallback {

	void Agree(int code, String msg, String data);

	void disAgree();
}
