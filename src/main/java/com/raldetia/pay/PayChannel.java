package com.raldetia.pay;

import android.app.Activity;
import android.content.Context;

/**
 * One operator's billing channel: set-up, readiness and payment.
 */
public interface PayChannel
{
  boolean a(Context context);

  boolean a();

  void a(Activity activity, PayInfo payInfo, PayCallBack callBack);
}
