package com.raldetia.pay;

import android.app.Activity;
import android.content.Context;

/**
 * One operator's billing channel: set-up, readiness and payment.
 */
public interface PayChannel
{
  boolean init(Context context);

  boolean isReady();

  void pay(Activity activity, PayInfo payInfo, PayCallBack callBack);
}
