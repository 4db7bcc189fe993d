package com.raldetia.pay;

/**
 * A channel named in the pay config, with the operator it serves and the channel that pays.
 */
public final class PayType
{
  public final String name;
  public final String operator;
  public final PayChannel channel;

  public PayType(String name, String operator, PayChannel channel)
  {
    this.name = name;
    this.operator = operator;
    this.channel = channel;
  }
}
