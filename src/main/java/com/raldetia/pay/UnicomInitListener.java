package com.raldetia.pay;

import com.unicom.dcLoader.Utils;

/**
 * Built without a callback it takes the outcome of initSDK; built with one, the outcome of a
 * payment.
 */
final class UnicomInitListener
  implements Utils.UnipayPayResultListener
{
  private final UnicomPayChannel channel;
  private final PayCallBack callBack;

  UnicomInitListener(UnicomPayChannel channel)
  {
    this(channel, null);
  }

  UnicomInitListener(UnicomPayChannel channel, PayCallBack callBack)
  {
    this.channel = channel;
    this.callBack = callBack;
  }

  @Override
  public final void PayResult(String payCode, int code, String message)
  {
    if (callBack == null) {
      channel.ready = code == Utils.INIT_OK;
    } else if (code == Utils.PAY_OK) {
      callBack.onSuccess(message);
    } else if (code == Utils.PAY_CANCEL) {
      callBack.onCancel(message);
    } else {
      callBack.onFail(message);
    }
  }
}
