/*
 * Owns the database thread, a lazily started HandlerThread named DataEye-Db, and runs DbOperation
 * objects on it through CallbackDbTask. Because one Looper handles all messages, database work
 * runs in posting order on one thread.
 */
package com.dataeye.core;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class AsyncDispatcher {
    private static HandlerThread thread = null;
    private static Handler handler = null;
    private static AtomicInteger pendingCount = new AtomicInteger(0);
    private static int maxPending = 100;

    public synchronized static HandlerThread getThread() {
        if (thread == null) {
            thread = new HandlerThread("DataEye-Db");
            thread.start();
        }
        return thread;
    }

    public synchronized static Handler getHandler() {
        if (handler == null) {
            handler = new Handler(getThread().getLooper());
        }
        return handler;
    }

    private native static boolean d();

    /**
     * Runs the operation on the database thread.
     */
    public static void post(DbOperation operation) {
        getHandler().post(new CallbackDbTask(operation));
    }

    /**
     * Runs the operation on the database thread and waits for it, WorkerThread.shortTimeout at most.
     */
    public static void postAndWait(DbOperation operation) {
        final CountDownLatch done = new CountDownLatch(1);
        post(operation);
        // The latch task is queued after the operation, so it runs only once the operation has
        // finished or failed; DbTask catches the operation's exceptions.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                done.countDown();
            }
        });
        try {
            // On timeout the caller goes on while the operation may still be queued. If called on
            // the DataEye-Db thread itself, this waits the full timeout, because the latch task
            // cannot run first.
            done.await(WorkerThread.shortTimeout, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag and returns without waiting further.
            Thread.currentThread().interrupt();
        }
    }

    static native AtomicInteger getPendingCount();

    public native static void a(String message, String value);

    public native static void a(String message, Object[] values);
}
