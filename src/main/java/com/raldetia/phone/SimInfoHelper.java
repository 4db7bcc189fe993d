package com.raldetia.phone;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Static-only helper with no fields. Several methods take a defaultValue alongside the Context.
 */
public final class SimInfoHelper {
	private static native TelephonyManager f(Context context);

	public static native String a(Context context, String defaultValue);

	public static native String b(Context context, String defaultValue);

	private static native String c(Context context, String defaultValue);

	public static native String d(Context context);

	public static native String e(Context context);

	public static native boolean a(Context context);

	public static native boolean b(Context context);

	public static native boolean c(Context context);
}
