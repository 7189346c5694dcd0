/*
 * Holds the username, token and channelid from a passed "/login" check; set once in the
 * constructor and only read afterwards.
 */
package com.dralelin.sdk.base;

/**
 * SDK服务器登录校验通过后的账号
 */
public class AimiLoginResult {

	private String username;
	private String token;
	private String channelid;

	public AimiLoginResult(String username, String token, String channelid) {
		this.username = username;
		this.token = token;
		this.channelid = channelid;
	}

	public String getUsername() {
		return username;
	}

	public String getToken() {
		return token;
	}

	public String getChannelid() {
		return channelid;
	}
}
