/*
 * Stand-in for the QianYou channel SDK (com.pgame.sdkall), which can't be had here: a plain
 * replacement with only the members that this project calls. Not the channel's code.
 */
package com.pgame.sdkall.entity;

/** A channel login: the account, the platform's ids, the time in seconds and a sign over them. */
public class CallbackInfo {

	public String userId;
	public String platformUserId;
	public String platformId;
	public String timestamp;
	public String sign;
}
