/*
 * Holds static lists of acts and gifts; every method is native, covering code verification through
 * a callback, activity and gift setup, and list retrieval.
 */
package com.raldetia.act;

import android.content.Context;

import java.util.ArrayList;

public class ActData {
	private static ArrayList acts = new ArrayList();
	private static ArrayList gifts = new ArrayList();

	public static native void verifyCode(Context context, String code, VerifyCodeCallBack callBack);

	public static native void initActivity(Context context);

	public static native void initGift(Context context);

	public static native ArrayList getActs();

	public static native ArrayList getGifts();
}
