/*
 * Declares two native boolean checks, each taking only a Context.
 */
package com.raldetia.phone;

import android.content.Context;

public final class DeviceStateChecker {
	public static native boolean a(Context context);

	public static native boolean b(Context context);
}
