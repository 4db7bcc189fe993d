/*
 * Adapts the Egame SDK listener to a PayCallBack: success, failure and cancel each pass the SDK's
 * params map as text, and failure appends the error code after a space.
 */
package com.raldetia.pay;

import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.Map;

final class EgamePayListenerImpl
  implements EgamePayListener
{
  final EgamePayRunnable runnable;
  private final PayCallBack callback;

  EgamePayListenerImpl(EgamePayRunnable runnable, PayCallBack callback)
  {
    this.runnable = runnable;
    this.callback = callback;
  }

  @Override
  public final void paySuccess(Map params)
  {
    callback.onSuccess(String.valueOf(params));
  }

  @Override
  public final void payFailed(Map params, int errorCode)
  {
    // For example, params {k=v} with code 3 give "{k=v} 3"; a null map becomes "null 3".
    callback.onFail(params + " " + errorCode);
  }

  @Override
  public final void payCancel(Map params)
  {
    callback.onCancel(String.valueOf(params));
  }
}
