/*
 * Phone radio kinds (GSM, CDMA, SIP, unknown), each tagged with a short label; toString is native.
 */
package com.raldetia.phone;

public enum PhoneType
{
  SIM_PHONE_TYPE_UNKNOWN("unknown"), SIM_PPHONE_TYPE_GSM("gsm"), SIM_PHONE_TYPE_CDMA("cdma"), SIM_PHONE_TYPE_SIP("sip");

  private String label = "unknown";

  private PhoneType(String label) { this.label = label; }

  @Override
  public final native String toString();
}
