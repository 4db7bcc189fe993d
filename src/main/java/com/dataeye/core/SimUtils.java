/*
 * Static helpers with native bodies that return TelephonyManager objects and lists for a Context,
 * some of them also taking a count or a name.
 */
package com.dataeye.core;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.List;

public class SimUtils {
    private native static TelephonyManager c(Context context);

    private native static TelephonyManager b(Context context, String name);

    static native TelephonyManager getTelephonyManager(Context context, String name);

    private native static Boolean a(String key);

    private native static Boolean b(String key);

    public native static List a(Context context);

    public native static List a(Context context, int count);

    public native static List b(Context context);

    private native static List b(Context context, int count);

    private native static List c(Context context, int count);

    private native static List d(Context context, int count);

    /**
     * Four fixed name strings; the first equals the platform's telephony service name,
     * Context.TELEPHONY_SERVICE.
     */
    private static String[] simKeys = new String[]{"phone", "phone1", "phone2", "SpreadDoubleSim"};
}
