package com.raldetia.pay;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * All state is static and shared process-wide. config and currentChannel start null and both lists
 * start empty. enabled is public and writable by any caller.
 */
public final class PayManager
{
  private static JSONObject config = null;
  private static ArrayList channels = new ArrayList();
  private static PayType currentChannel = null;
  private static ArrayList payInfos = new ArrayList();
  public static boolean enabled = false;

  public static native int b(String name);

  public static native PayType a(String name);

  public static native void a(Context context);

  public static native void b(Context context);

  public static native void c(Context context);

  public static native void b();

  public static native boolean a(PayType payType);

  public static native PayInfo a(String productId, String payCode);

  public static native String c();

  public static native ArrayList a();

  public static native String d();

  public static native AppIdInfo c(String name);

  public static native void a(Context context, PayType payType);
}
