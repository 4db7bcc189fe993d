/*
 * Holds two preference-file name patterns and two cached SharedPreferences handles, alongside
 * native getters and setters for string and long values keyed by name.
 */
package com.dataeye.core;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    /**
     * The pattern is positional with one argument, so String.format with the argument x gives
     * dc.x.preferences.
     */
    public static String preferencesNameFormat = "dc.%1$s.preferences";
    public static String defaultPreferencesName = "dc.preferences";
    /**
     * Both handles start null, and no Java method in this class assigns them.
     */
    private static SharedPreferences preferences = null;
    private static SharedPreferences defaultPreferences = null;

    public static native String a(String key, String defaultValue);

    public static native long a(String key, long defaultValue);

    public static native void b(String key, String value);

    public static native void b(String key, long value);

    public static native boolean a(String key);

    public static native boolean b(String key);

    public static native void a(Context context, String appid);

    public static native String c(String key, String defaultValue);

    public static native long c(String key, long defaultValue);

    public static native void e(String key, String value);

    public static native void d(String key, long value);

    public static native String d(String key, String defaultValue);

    public static native void f(String key, String value);

}
