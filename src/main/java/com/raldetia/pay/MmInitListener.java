/*
 * Receives the billing library's callbacks for one MmPayChannel. onInitFinish marks the channel
 * ready only when the code is INIT_OK. onBillingFinish reports an order to the callback as
 * success, cancel or failure, with the result map given as text.
 */
package com.raldetia.pay;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

/**
 * Built without a callback it takes the outcome of init; built with one, the outcome of an order.
 */
final class MmInitListener
  implements OnPurchaseListener
{
  private final MmPayChannel channel;
  private final PayCallBack callBack;

  MmInitListener(MmPayChannel channel)
  {
    this(channel, null);
  }

  MmInitListener(MmPayChannel channel, PayCallBack callBack)
  {
    this.channel = channel;
    this.callBack = callBack;
  }

  @Override
  public final void onInitFinish(int code)
  {
    channel.ready = code == Purchase.INIT_OK;
  }

  @Override
  public final void onBillingFinish(int code, HashMap result)
  {
    // A null result map becomes the text "null".
    String desc = String.valueOf(result);
    if (code == Purchase.BILL_OK) {
      callBack.onSuccess(desc);
    } else if (code == Purchase.BILL_CANCEL) {
      callBack.onCancel(desc);
    } else {
      // Any code other than BILL_OK or BILL_CANCEL counts as a failure.
      callBack.onFail(desc);
    }
  }
}
