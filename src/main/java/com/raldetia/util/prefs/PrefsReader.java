/*
 * Reads one value from private SharedPreferences, guarded by a stored id.
 */
package com.raldetia.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsReader {
	/**
	 * 读取PrefsWriter写入的值；编号不符或未写入时返回默认值
	 */
	public static String read(Context context, String prefsName, String key,
			String defValue, int prefsId) {
		SharedPreferences settings = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		// For prefsId 1 the stored "id" must be exactly "1". A missing id reads as null and also
		// returns the default.
		if (!String.valueOf(prefsId).equals(settings.getString("id", null))) {
			return defValue;
		}
		return settings.getString(key, defValue);
	}
}
