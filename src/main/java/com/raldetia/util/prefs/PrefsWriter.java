/*
 * Stores string values in a named private SharedPreferences file; saveInt writes its number as
 * decimal text. Every write also stores prefsId as text under the fixed key "id", replacing the
 * one stored before. Writes are serialized on the class lock.
 */
package com.raldetia.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.raldetia.util.StringUtil;

public final class PrefsWriter {
	public static void saveInt(Context context, String prefsName, String key,
			int value, int prefsId) {
		String s = String.valueOf(value);
		write(context, prefsName, key, s, prefsId);
	}
	
	public static void saveString(Context context, String prefsName,
			String key, String value, int prefsId) {
		write(context, prefsName, key, value, prefsId);
	}
	
	/**
	 * 写入SharedPreference
	 */
	private synchronized static void write(Context context, String prefsName,
			String key, String value, int prefsId) {
		// A null context, an empty name or key, or a null value makes the call do nothing, while
		// an empty value string is still written.
		if (context != null && prefsName != null && !"".equals(prefsName)
				&& key != null && !"".equals(key) && value != null) {
			try {
				String id = String.valueOf(prefsId);
				if (context == null || StringUtil.isEmpty(prefsName)
						|| StringUtil.isEmpty(key) || value == null) {
					return;
				}
				SharedPreferences settings = context.getSharedPreferences(
						prefsName, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putString("id", id);
				editor.putString(key, value);
				// commit writes synchronously, and any exception is swallowed, so callers get no
				// sign that a write failed.
				editor.commit();
			} catch (Exception e) {
			}
		}
	}
}
