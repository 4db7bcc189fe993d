package com.dataeye.core;

import android.content.Context;
import com.dataeye.analytics.Event;

public class DataEyeSdk {
    public static native void a(Context context);

    public static native void a(Context context, String appId, final String channelId);

    private static native String a(Context context, String metaDataName);

    public static native void a(String version);

    public static native void b(Context sender);

    public static native void c(Context sender);

    public static boolean initialized = false;

    /**
     * These start as empty strings rather than null, so reading them before setup never yields
     * null.
     */
    public static String appId = "";

    public static String channel = "";

    public static String version = "";

    public static Event event = null;

    /**
     * Only fine location is listed here.
     */
    private static final String[] requiredPermissions = new String[] { "android.permission.ACCESS_FINE_LOCATION" };

}
