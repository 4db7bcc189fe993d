package com.raldetia.pay;

import android.app.Activity;
import android.content.Context;

/**
 * sdkLoaded is static, so all instances of this channel share one flag.
 */
public final class EgamePayChannel implements PayChannel {
	private static boolean sdkLoaded = false;

	@Override
	public final native boolean a(Context context);

	@Override
	public final native boolean a();

	@Override
	public final native void a(Activity activity, PayInfo payInfo, PayCallBack callBack);
}
