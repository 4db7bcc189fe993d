package com.raldetia.phone;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Static-only helper with no fields. Several methods take a defaultValue alongside the Context.
 */
public final class SimInfoHelper {
	private static TelephonyManager telephonyManager(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/**
	 * The IMEI, or defaultValue when the phone gives none.
	 */
	public static String getDeviceInfo(Context context, String defaultValue) {
		String imei = telephonyManager(context).getDeviceId();
		return imei == null || imei.length() == 0 ? defaultValue : imei;
	}

	/**
	 * The SIM's IMSI, or defaultValue when there is none.
	 */
	public static String getSimInfo(Context context, String defaultValue) {
		String imsi = telephonyManager(context).getSubscriberId();
		return imsi == null || imsi.length() == 0 ? defaultValue : imsi;
	}

	private static native String c(Context context, String defaultValue);

	/**
	 * The SIM's operator code (MCC+MNC), empty with no SIM.
	 */
	public static String getOperator(Context context) {
		return telephonyManager(context).getSimOperator();
	}

	public static native String e(Context context);

	public static native boolean a(Context context);

	public static native boolean b(Context context);

	public static native boolean c(Context context);
}
