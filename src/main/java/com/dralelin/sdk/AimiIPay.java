/*
 * Channel payment; AimiSdkPay calls it on the main thread with orderid set.
 */
package com.dralelin.sdk;

import com.dralelin.sdk.base.AimiPayParams;

/**
 * 渠道支付入口, DralelinSdk.init 时创建
 */
public interface AimiIPay {

	void pay(AimiPayParams params);
}
