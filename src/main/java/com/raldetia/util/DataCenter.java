/*
 * Holds app and channel fields in static variables shared across the process. Each getter returns
 * the current field, which stays null until something assigns it.
 */
package com.raldetia.util;

/**
 * 支付配置中的应用和通道信息，由PayManager在读取配置时写入
 */
public final class DataCenter {
	public static String appId = null;
	public static String sdkId = null;
	public static String payTypeName = null;
	public static String payTypeVersion = null;

	public static String getAppId() {
		return appId;
	}

	public static String getSdkId() {
		return sdkId;
	}

	public static String getPayTypeName() {
		return payTypeName;
	}

	public static String getPayTypeVersion() {
		return payTypeVersion;
	}
}
