package com.raldetia.pay;

/**
 * A pay point of the game and the pay code that the current channel bills it with.
 */
public final class PayInfo
{
  public final String productId;
  public final String payCode;

  public PayInfo(String productId, String payCode)
  {
    this.productId = productId;
    this.payCode = payCode;
  }
}
