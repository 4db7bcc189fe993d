package com.raldetia.phone;

import android.content.Context;

/**
 * Static-only helper with no fields.
 */
public final class SystemInfoHelper {
	private static native String a(String key);

	public static native String b();

	public static native String c();

	public static native boolean a();

	public static native boolean a(Context context);
}
