/*
 * Records uncaught exceptions before the usual crash handling. install creates one instance, whose
 * constructor keeps the previous default handler and puts itself in its place. uncaughtException
 * turns the error into a ByteBlock, has ReportManager store it, then passes the error on to the
 * kept handler.
 */
package com.dataeye.core;

import android.app.Application;
import android.content.Context;
import android.util.Log;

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

    /**
     * Installs the handler once.
     */
    public synchronized static void install(Context context) {
        if (instance == null) {
            // The cast requires the application context to be an Application.
            instance = new CrashHandler((Application) context.getApplicationContext());
        }
    }

    public CrashHandler(Application app) {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Stores the error, then hands it to the previous handler.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        currentThread = thread;
        currentError = throwable;
        // saveError waits up to WorkerThread.shortTimeout for the row to be stored before the
        // previous handler runs, and that handler may end the process.
        ReportManager.saveError(toErrorBlock(throwable));
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }

    public native static Map a(String name, Throwable throwable);

    public static ByteBlock toErrorBlock(Throwable throwable) {
        // name is the toString text, data is the stack trace in the platform default charset, and
        // size is its byte count, for example 3 for the text abc.
        ByteBlock block = new ByteBlock();
        block.name = throwable.toString();
        block.data = Log.getStackTraceString(throwable).getBytes();
        block.size = block.data.length;
        return block;
    }
}
