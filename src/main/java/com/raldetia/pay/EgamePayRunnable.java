/*
 * Runs on the UI thread to start one Egame purchase. It builds a params map holding the product id
 * under the SDK's tool-alias key and hands it to EgamePay.pay, which reports back to the callback
 * through an EgamePayListenerImpl.
 */
package com.raldetia.pay;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgamePay;

import java.util.HashMap;

final class EgamePayRunnable implements Runnable
{
  final EgamePayChannel channel;
  private final String productId;
  private final PayCallBack callback;
  private final Activity activity;

  EgamePayRunnable(EgamePayChannel channel, String productId, Activity activity, PayCallBack callback)
  {
    this.channel = channel;
    this.productId = productId;
    this.activity = activity;
    this.callback = callback;
  }

  @Override
  public final void run()
  {
    HashMap params = new HashMap();
    params.put(EgamePay.PAY_PARAMS_KEY_TOOLS_ALIAS, productId);
    EgamePay.pay(activity, params, new EgamePayListenerImpl(this, callback));
  }
}
