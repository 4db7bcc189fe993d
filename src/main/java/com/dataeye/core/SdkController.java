/*
 * Holds the app, user and device identifiers as public static fields, next to many methods with
 * native bodies. DbManager.insert and ReportManager.upload read these fields, and init fills part
 * of them. init must run before ReportManager.init for ReportManager.appKey to hold the app id.
 * session holds a UserSession and lock a RetryThread instance.
 */
package com.dataeye.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.dataeye.analytics.UserSession;

public class SdkController {
    private static UserSession session = null;
    public static String appId = "";
    public static String appKey = "";
    public static String channel = "";
    /**
     * Written with every stored row by DbManager.insert; it stays empty unless something sets it.
     */
    public static String accountId = "";
    public static String imei = "";
    public static String deviceId = "";
    public static String appVersion = "";
    /**
     * Sent as ReportRequest.userId on each upload.
     */
    public static String userId = "";
    public static String uidKey = "uid";
    public static String oidKey = "oid";
    /**
     * These are separate from ReportManager.sendCount and errorCount, which upload uses.
     */
    public static int sendCount = 0;
    public static int errorCount = 0;
    public static RetryThread lock = new RetryThread();

    /**
     * Takes the ids of this app and device.
     */
    public static void init(Context context) {
        // appId and appKey both get DataEyeSdk.appId, so the appKey that ReportManager.init and
        // upload read equals the app id once this has run.
        appId = DataEyeSdk.appId;
        appKey = DataEyeSdk.appId;
        channel = DataEyeSdk.channel;
        // ANDROID_ID can be null, so deviceId falls back to the empty string; it is sent as
        // ReportRequest.deviceId.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceId = androidId == null ? "" : androidId;
        try {
            // Takes the versionName of this package; a missing package leaves appVersion empty.
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            appVersion = "";
        }
    }

    private native static void a(Context context, int flag);

    public native static boolean a();

    public native static boolean c();

    public native static String b();

    public native static String f();

    public native static String j();

    public native static String c(Context context);

    private native static String m();

    public native static String d(Context context);

    public native static void a(int value);

    public native static boolean d();

    public native static void b(UserSession session);

    public native static void a(String value);

    private native static String n();

    public native static UserSession g();

    public native static void h();

    private native static void e(Context context);

    public native static boolean e();

    public native static void b(int value);

    public native static void c(int value);

    public native static void d(int value);

    private native static boolean k();

    public native static void b(Context context);

    private native static String e(String value);

    private native static String[] l();

    public native static void b(String value);

    public native static void a(String key, String value);

    public native static boolean a(UserSession session);

    private native static void c(UserSession session);

    private native static void d(String value);

    private native static UserSession c(String value);

    private native static UserSession g(String value);

    private native static boolean i(String value);

    private native static boolean j(String value);

    private native static void f(String value);

    private native static void h(String value);

    public native static void e(int value);

    public native static void f(int value);

    public native static void g(int value);

    public native static void i();
}
