/*
 * Compile-time settings for the payment utilities; because they are static final primitives and
 * strings, they are inlined wherever they are used.
 */
package com.raldetia.util;

public final class Constants {
	// 上传数据是否加密
	public static final boolean ENCRYPT_ENABLED = true;

	// 偏好数据的文件名、键和编号
	public static final String PREFS_NAME = "marspay_prefs";
	public static final String PREFS_KEY = "userInfo";
	public static final int PREFS_ID = 1;
}
