/*
 * Reports the platform as "Android" and its release version from Build; the remaining lookups and
 * checks are native.
 */
package com.raldetia.phone;

import android.content.Context;
import android.os.Build;

public final class SystemInfoHelper {
	private static native String a(String key);

	public static String getPlatform() {
		return "Android";
	}

	public static String getPlatformVersion() {
		return Build.VERSION.RELEASE;
	}

	public static native boolean a();

	public static native boolean a(Context context);
}
