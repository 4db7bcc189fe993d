/*
 * A single string read taken from a TelephonyManager.
 */
package com.raldetia.phone;

import android.telephony.TelephonyManager;

interface TelephonyReader
{
  String a(TelephonyManager manager);
}
