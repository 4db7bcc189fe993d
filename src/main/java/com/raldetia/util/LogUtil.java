/*
 * Writes error and info messages to the Android log under one fixed tag.
 */
package com.raldetia.util;

import android.util.Log;

public final class LogUtil {
	private static final String TAG = "MarsPay";

	public static void e(String msg) {
		Log.e(TAG, msg);
	}

	public static void i(String msg) {
		Log.i(TAG, msg);
	}
}
