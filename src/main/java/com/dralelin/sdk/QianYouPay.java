/*
 * Forwards each pay request to the adapter singleton along with the activity captured at
 * construction.
 */
package com.dralelin.sdk;

import android.app.Activity;

import com.dralelin.sdk.base.AimiPayParams;

public class QianYouPay implements AimiIPay{

	private Activity context;
	public QianYouPay(Activity ctx)
	{
		context = ctx;
	}
	@Override
	public void pay(AimiPayParams params) {
		QianYouAdapter.getInstance().toSdkPay(params,context);
	}
	
}
