/*
 * Implemented by the game; login checks and ordering deliver their results here on the main thread
 * through DralelinSdk.
 */
package com.dralelin.sdk.platform;

import com.dralelin.sdk.base.AimiLoginResult;
import com.dralelin.sdk.base.AimiPayResult;

/**
 * 游戏接收SDK结果的回调
 */
public interface AimiSdkResultListener {

	void onResult(int code, String msg);

	void onLoginResult(AimiLoginResult loginResult);

	void onSwitchAccountResult(int code, AimiLoginResult loginResult, String msg);

	void onPayResult(AimiPayResult payResult);
}
