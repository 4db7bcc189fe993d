package com.dataeye.core;

import com.dataeye.ConfigParamsUpdateListener;
import com.dataeye.analytics.PropertyBag;

import java.util.Map;

public class ConfigManager {
    /**
     * Both start null. configParams is public and replaceable, so readers must allow for null.
     */
    private static Flushable flushCallback = null;
    public static Map configParams = null;

    public static native void a(PropertyBag config);

    public native static void a(Flushable callback);

    public native static void a(boolean b, ConfigParamsUpdateListener listener);

    public native static void b();

    public static native String a();

    static native Flushable access$2300();
}
