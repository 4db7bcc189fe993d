/*
 * Pay channel backed by the MM purchase SDK. init first confirms the SDK class loads. Only then
 * does it set the app id and key from the pay config's "mm" entry, with the billing mode value 1,
 * and start SDK init with an MmInitListener holding this channel. isReady requires both the static
 * SDK flag and this instance's ready flag, and pay orders the pay code through a listener carrying
 * the callback.
 */
package com.raldetia.pay;

import android.app.Activity;
import android.content.Context;

import mm.purchasesdk.Purchase;

public final class MmPayChannel
  implements PayChannel
{
  private static boolean sdkAvailable = false;
  boolean ready = false;

  @Override
  public final boolean init(Context context)
  {
    try
    {
      Class.forName("mm.purchasesdk.Purchase");
      sdkAvailable = true;
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    }

    if (sdkAvailable) {
      MmInitListener mmListener = new MmInitListener(this);
      Purchase purchase = Purchase.getInstance();
      // These steps are caught separately, so a missing or bad "mm" config entry still lets
      // purchase.init run.
      try {
        AppIdInfo appIdInfo = PayManager.getAppIdInfo("mm");
        purchase.setAppInfo(appIdInfo.appId, appIdInfo.appKey, 1);
      } catch (Exception e) {
        e.printStackTrace();
      }
      try {
        purchase.init(context, mmListener);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    return sdkAvailable;
  }

  @Override
  public final boolean isReady()
  {
    return sdkAvailable && ready;
  }

  @Override
  public final void pay(Activity activity, PayInfo payInfo, PayCallBack callBack)
  {
    Purchase.getInstance().order(activity, payInfo.payCode, new MmInitListener(this, callBack));
  }
}
