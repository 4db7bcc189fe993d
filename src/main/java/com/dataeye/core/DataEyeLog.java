/*
 * Holds public static logging switches next to native overloads that take a log text, a method
 * label, format arguments or a Throwable.
 */
package com.dataeye.core;

public class DataEyeLog {
    private static native String a(String format, Object... args);
    public static native void a();
    public static native void a(String logText);
    public static native void a(String method, String logText);
    public static native void a(String method, String msg, String id, Object... args);
    public static native void a(String method, String logText, Throwable t);
    public static native void a(String method, Throwable t);
    private static native String b();
    public static native void b(String logText);
    private static native void b(String method, String logText);
    private static native void b(String method, String logText, Throwable t);
    public static native void b(String method, Throwable t);
    public static native void c(String logText);
    /**
     * Public and mutable, so callers can change it at runtime; verbose and logToFile start false,
     * while enabled starts true.
     */
    public static boolean verbose = false;
    public static boolean logToFile = false;
    /**
     * Private, so only this class can read or change it, and it starts false.
     */
    private static boolean initialized = false;
    public static boolean enabled = true;
}
