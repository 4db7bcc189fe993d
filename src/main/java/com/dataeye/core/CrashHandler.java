package com.dataeye.core;

import android.app.Application;
import android.content.Context;

import com.dataeye.analytics.ByteBlock;

import java.util.Map;

/**
 * 异常采集处理器
 *
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance;
    private final Thread.UncaughtExceptionHandler defaultHandler;
    private Thread currentThread;
    private Throwable currentError;

    public native static void a(Context context);

    public CrashHandler(Application app) {
        // The previous default handler must be read before replacing it; otherwise this instance
        // would be saved as its own predecessor.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // From here on, this handles uncaught exceptions for every thread without its own handler.
        // Constructing a second instance puts it in front of the first.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public native void uncaughtException(Thread thread, Throwable throwable);

    public native static Map a(String name, Throwable throwable);

    public native static ByteBlock a(Throwable throwable);
}
