/*
 * A static LinkedHashMap with native accessors; loading the class runs the native a() once.
 */
package com.dataeye.core;

import java.util.LinkedHashMap;

public class LocalCache {
    private static LinkedHashMap cache = new LinkedHashMap();

    static {
        a();
    }

    public static native void a();

    public static native void a(String key);

    public static native String b();
}
