/*
 * Reads the app's own package data. The version name and version code share one package lookup
 * that yields null on failure; the name getter then returns null and the code getter returns 0.
 * Meta-data values come back as text, and the application label gives the app name.
 */
package com.raldetia.phone;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class PhoneInfoHelper {
	public static String getVersionName(Context context) {
		PackageInfo info = packageInfo(context);
		return info == null ? null : info.versionName;
	}

	private static native String a(Context context, String name, String defaultValue);

	/**
	 * The application's meta-data of that name as text, or null when absent.
	 */
	public static String getMetaData(Context context, String name) {
		try {
			// GET_META_DATA is required; without it the returned info carries no meta-data bundle.
			Bundle metaData = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			// The bundle is null when the manifest declares no meta-data. Non-string values pass
			// through toString, so an integer 5 comes back as "5".
			Object value = metaData == null ? null : metaData.get(name);
			return value == null ? null : value.toString();
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static String getAppName(Context context) {
		ApplicationInfo info = context.getApplicationInfo();
		return info.loadLabel(context.getPackageManager()).toString();
	}

	public static int getVersionCode(Context context) {
		PackageInfo info = packageInfo(context);
		return info == null ? 0 : info.versionCode;
	}

	private static PackageInfo packageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
