/*
 * Pay channel backed by the Unicom SDK. init marks the SDK available once its class loads, then
 * starts SDK init with a UnicomInitListener holding this channel. isReady requires both that
 * static flag and the instance ready flag, and pay hands the pay code to the SDK with a listener
 * carrying the callback.
 */
package com.raldetia.pay;

import android.app.Activity;
import android.content.Context;

import com.unicom.dcLoader.Utils;

public final class UnicomPayChannel
  implements PayChannel
{
  private static boolean sdkAvailable = false;
  boolean ready = false;

  @Override
  public final boolean init(Context context)
  {
    try
    {
      Class.forName("com.unicom.dcLoader.Utils");
      // The flag is set before initSDK, so a loadable SDK counts as available even before its init
      // completes.
      sdkAvailable = true;
      Utils.getInstances().initSDK(context, new UnicomInitListener(this));
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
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
    Utils.getInstances().pay(activity, payInfo.payCode, new UnicomInitListener(this, callBack));
  }
}
