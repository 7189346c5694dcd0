/*
 * Creates a pay order on the SDK server, then pays it through the channel. pay copies the game's
 * fields into a form and posts it to "/order" on a new thread. Back on the main looper it stores
 * the returned orderid in the same params and calls the AimiIPay installed by DralelinSdk.init.
 * Any failure is reported as pay result 11 instead.
 */
package com.dralelin.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dralelin.sdk.base.AimiPayParams;
import com.dralelin.sdk.base.AimiPayResult;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付接口: 先向SDK服务器下单, 再由渠道支付(AimiIPay)
 */
public class AimiSdkPay {

	private static AimiSdkPay instance;
	/**
	 * Set only by setPay from DralelinSdk.init, so pay needs init to have run first.
	 */
	private AimiIPay mPay;

	public static AimiSdkPay getInstance() {
		if (instance == null) {
			instance = new AimiSdkPay();
		}
		return instance;
	}

	void setPay(AimiIPay pay) {
		mPay = pay;
	}

	public void pay(final AimiPayParams params) {
		final Map<String, String> fields = new HashMap<String, String>();
		fields.put("amount", params.getAmount());
		fields.put("productid", params.getProductid());
		fields.put("productname", params.getProductname());
		fields.put("roleid", params.getRoleid());
		fields.put("serverid", params.getServerid());
		fields.put("remarks", params.getRemarks());
		// The pay token goes to the server under the key "sign".
		fields.put("sign", params.getPaytoken());
		new Thread(new Runnable() {
			@Override
			public void run() {
				String orderid = null;
				try {
					JSONObject res = DralelinSdk.getInstance().postServer("/order", fields);
					if (res.optInt("code", -1) == 0) {
						orderid = res.getString("orderid");
					} else {
						Log.e("MTZXSDK", "下单失败: " + res.optString("msg"));
					}
				} catch (Exception e) {
					Log.e("MTZXSDK", "下单请求失败: " + e);
				}
				final String order = orderid;
				// Posted to the main looper so the channel payment and the game's failure callback
				// run on the UI thread.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						if (order != null) {
							params.setOrderid(order);
							mPay.pay(params);
						} else {
							DralelinSdk.getInstance().onPayResult(new AimiPayResult(11, "下单失败"));
						}
					}
				});
			}
		}).start();
	}
}
