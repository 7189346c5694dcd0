/*
 * Pay outcome for the game's listener; AimiSdkPay reports code 11 when the order fails.
 */
package com.dralelin.sdk.base;

/**
 * 支付结果: 10 支付流程完成, 11 支付失败
 */
public class AimiPayResult {

	private int errorCode;
	private String msg;

	public AimiPayResult(int errorCode, String msg) {
		this.errorCode = errorCode;
		this.msg = msg;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
