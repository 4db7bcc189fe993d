/*
 * Per-slot SIM card queries, every one declared native. The public methods take a Context, mostly
 * with a SimSlot, and return operator code strings, OperatorCode entries, PhoneType, SimState or
 * NetworkType values, identifier strings, booleans or a chosen SimSlot. The private overloads
 * accept TelephonyReader or SlotReader instances, raw int codes and TelephonyManager values, so
 * they tie the reader classes and enums of this package together.
 */
package com.raldetia.phone;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.List;

public class SimcardInfo
{
  private static native String b(Context context, SimSlot simSlot, String methodName, String param);

  private static native Object a(Context context, SimSlot simSlot, String methodName, String key);

  private static native List a();

  private static native List e(Context context);

  private static native String a(Context context, SimSlot simSlot, SlotReader reader);

  private static native String A(Context context, SimSlot simSlot);

  private static native String B(Context context, SimSlot simSlot);

  private static native String C(Context context, SimSlot simSlot);

  private static native String D(Context context, SimSlot simSlot);

  private static native String E(Context context, SimSlot simSlot);

  private static native String F(Context context, SimSlot simSlot);

  private static native String G(Context context, SimSlot simSlot);

  private static native String H(Context context, SimSlot simSlot);

  private static native String I(Context context, SimSlot simSlot);

  private static native String J(Context context, SimSlot simSlot);

  private static native String K(Context context, SimSlot simSlot);

  private static native String L(Context context, SimSlot simSlot);

  private static native String P(Context context, SimSlot simSlot);

  private static native String Q(Context context, SimSlot simSlot);

  private static native String u(Context context, SimSlot simSlot);

  private static native String y(Context context, SimSlot simSlot);

  private static native boolean M(Context context, SimSlot simSlot);

  private static native boolean N(Context context, SimSlot simSlot);

  private static native boolean O(Context context, SimSlot simSlot);

  private static native boolean p(Context context, SimSlot simSlot);

  private static native boolean q(Context context, SimSlot simSlot);

  private static native boolean r(Context context, SimSlot simSlot);

  private static native List f(Context context);

  private static native String a(Context context, SimSlot simSlot, TelephonyReader reader);

  private static native String b(Context context, SimSlot simSlot, TelephonyReader reader);

  private static native TelephonyManager a(Context context);

  private static native TelephonyManager a(Context context, SimSlot simSlot, TelephonyManager manager);

  private static native String b(Context context);

  public static native String getSimOperatorCode(Context context, SimSlot simSlot);

  /**
   * Returns the same OperatorCode type that OperatorTable lists, so a result can go straight to
   * OperatorTable's carrier checks.
   */
  public static native OperatorCode getSimOperatorInfo(Context context, SimSlot simSlot);

  public static native String getNetworkOperatorCode(Context context, SimSlot simSlot);

  /**
   * Same result type as getSimOperatorInfo, but for the network side rather than the SIM side.
   */
  public static native OperatorCode getNetworkOperatorInfo(Context context, SimSlot simSlot);

  private static native PhoneType s(Context context, SimSlot simSlot);

  private static native PhoneType t(Context context, SimSlot simSlot);

  private static native PhoneType v(Context context, SimSlot simSlot);

  private static native PhoneType b(int phoneType);

  public static native PhoneType getPhoneType(Context context, SimSlot simSlot);

  public static native boolean isCmccSimCard(Context context, SimSlot simSlot);

  public static native boolean isCuccSimCard(Context context, SimSlot simSlot);

  public static native boolean isCtccSimCard(Context context, SimSlot simSlot);

  public static native boolean isSimReady(Context context, SimSlot simSlot);

  /**
   * Overload without a slot argument, next to the per-slot form above.
   */
  public static native boolean isSimReady(Context context);

  public static native boolean hasIccCard(Context context, SimSlot simSlot);

  public static native boolean isSimInserted(Context context, SimSlot simSlot);

  public static native boolean isNetworkRoaming(Context context, SimSlot simSlot);

  public static native SimSlot selectSimSlot(Context context);

  private static native SimSlot c(Context context);

  private static native SimSlot d(Context context);

  public static native SimSlot getSimSlotWithSpecialOperator(Context context, String operator);

  public static native String getImei(Context context, SimSlot simSlot, String phoneId);

  /**
   * Slot-specific lookup taking an extra string alongside the slot; getImei above has the same
   * shape.
   */
  public static native String getImsi(Context context, SimSlot simSlot, String subscriberId);

  public static native String getSimSerialNumber(Context context, SimSlot simSlot);

  private static native SimState m(Context context, SimSlot simSlot);

  private static native SimState n(Context context, SimSlot simSlot);

  private static native SimState o(Context context, SimSlot simSlot);

  private static native SimState a(int state);

  public static native SimState getSimState(Context context, SimSlot simSlot);

  public static native NetworkType getNetworkType(Context context, SimSlot simSlot);

  private static native NetworkType w(Context context, SimSlot simSlot);

  private static native NetworkType x(Context context, SimSlot simSlot);

  private static native NetworkType z(Context context, SimSlot simSlot);

  private static native NetworkType c(int networkType);

  public static native NetworkType getSimNetworkType(Context context, SimSlot simSlot);

  public static native SimSlot getMobileDataOpen(Context context);

  public static native String getMobileDataOpenImsi(Context context);
}
