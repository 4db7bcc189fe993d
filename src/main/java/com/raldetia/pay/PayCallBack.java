package com.raldetia.pay;

/**
 * The outcome of one payment: exactly one of these is called, with a description.
 */
public interface PayCallBack
{
  void onSuccess(String sDesc);

  void onFail(String sDesc);

  void onCancel(String sDesc);
}
