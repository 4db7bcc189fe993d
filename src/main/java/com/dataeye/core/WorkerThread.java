/*
 * Owns the worker thread, a lazily started HandlerThread named DataEye-Worker, where uploads and
 * config fetches run. It is separate from AsyncDispatcher's DataEye-Db thread.
 */
package com.dataeye.core;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * 后台工作线程服务：管理工作线程的生命周期和任务分发
 */
public class WorkerThread {
    static final Runnable idleTask = new IdleTask();
    private static HandlerThread thread = null;
    private static Handler handler = null;
    public static boolean enabled = true;
    static boolean started = false;
    /**
     * Both values are in milliseconds: shortTimeout bounds postAndWait and the HTTP connect, and
     * longTimeout bounds the HTTP socket read.
     */
    public static int shortTimeout = 6000;
    public static int longTimeout = 60000;

    public synchronized static HandlerThread getThread() {
        if (thread == null) {
            thread = new HandlerThread("DataEye-Worker");
            thread.start();
        }
        return thread;
    }

    synchronized static Handler getHandler() {
        // getHandler and getThread are both synchronized on the class, so racing first calls share
        // one thread and one handler.
        if (handler == null) {
            handler = new Handler(getThread().getLooper());
        }
        return handler;
    }

    public native static void b();

    public native static void c();
}
