/*
 * Another PayChannel implementation in which init, the readiness check and pay are all native
 * methods, with no Java logic of its own.
 */
package com.raldetia.pay;

import android.app.Activity;
import android.content.Context;

public final class ShopPayChannel
  implements PayChannel
{
  private static boolean sdkAvailable = false;

  @Override
  public final native boolean init(Context context);

  @Override
  public final native boolean isReady();

  @Override
  public final native void pay(Activity activity, PayInfo payInfo, PayCallBack callBack);
}
