/*
 * Loads the properties asset once in the constructor; if it cannot be read, the error is logged
 * and every key reads as "" and false.
 */
package com.dralelin.sdk.utils;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * SDK配置, 读取 assets/aimi_config.properties
 */
public class AimiSDKConfigData {

	private final Properties props = new Properties();

	public AimiSDKConfigData(Context context) {
		try (InputStream in = context.getAssets().open("aimi_config.properties")) {
			props.load(in);
		} catch (IOException e) {
			Log.e("MTZXSDK", "读取SDK配置失败: " + e);
		}
	}

	public String getString(String key) {
		return props.getProperty(key, "");
	}

	public boolean getBoolean(String key) {
		// Trimmed and case-insensitive: " TRUE " gives true, "yes" gives false.
		return Boolean.parseBoolean(getString(key).trim());
	}
}
