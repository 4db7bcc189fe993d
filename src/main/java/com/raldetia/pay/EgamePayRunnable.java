package com.raldetia.pay;

import android.app.Activity;

/**
 * Captures one purchase request as a Runnable so it can be run later. All fields are final, so an
 * instance always targets the same product, activity and callback.
 */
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
  public final native void run();
}
