/*
 * One TelephonyReader whose result is computed natively from a TelephonyManager.
 */
package com.raldetia.phone;

import android.telephony.TelephonyManager;

final class ImeiReaderPrimary
  implements TelephonyReader
{
  @Override
  public final native String a(TelephonyManager manager);
}
