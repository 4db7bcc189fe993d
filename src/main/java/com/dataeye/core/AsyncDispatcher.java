package com.dataeye.core;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.atomic.AtomicInteger;

public class AsyncDispatcher {
    private static HandlerThread thread = null;
    private static Handler handler = null;
    /**
     * AtomicInteger lets the count change from several threads without a lock.
     */
    private static AtomicInteger pendingCount = new AtomicInteger(0);
    /**
     * The limit of 100 is a plain, non-final int.
     */
    private static int maxPending = 100;

    public native static HandlerThread a();

    public native static Handler b();

    private native static boolean d();

    public native static void a(DbOperation operation);

    public native static void b(DbOperation operation);

    static native AtomicInteger access$2300();

    public native static void a(String message, String value);

    public native static void a(String message, Object[] values);
}
