/*
 * Pay channel backed by the Egame SDK. init checks that the SDK class loads, initializes the SDK
 * and records success in a static flag, which isReady reports. pay posts an EgamePayRunnable to
 * the activity's UI thread, with the pay code as the product id.
 */
package com.raldetia.pay;

import android.app.Activity;
import android.content.Context;

import cn.egame.terminal.paysdk.EgamePay;

public final class EgamePayChannel implements PayChannel {
	private static boolean sdkLoaded = false;

	@Override
	public final boolean init(Context context) {
		try {
			Class.forName("cn.egame.terminal.paysdk.EgamePay");
			EgamePay.init(context);
			sdkLoaded = true;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return sdkLoaded;
	}

	@Override
	public final boolean isReady() {
		return sdkLoaded;
	}

	@Override
	public final void pay(Activity activity, PayInfo payInfo, PayCallBack callBack) {
		activity.runOnUiThread(new EgamePayRunnable(this, payInfo.payCode, activity, callBack));
	}
}
