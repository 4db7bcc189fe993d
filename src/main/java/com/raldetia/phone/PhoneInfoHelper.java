package com.raldetia.phone;

import android.content.Context;

/**
 * Static-only helper with no fields; every public entry takes a Context.
 */
public final class PhoneInfoHelper {
	public static native String a(Context context);

	private static native String a(Context context, String name, String defaultValue);

	public static native String a(Context context, String name);

	public static native String b(Context context);

	public static native int c(Context context);
}
