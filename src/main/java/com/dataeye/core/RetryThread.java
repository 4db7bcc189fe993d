/*
 * A Thread whose run loop and control methods are native, with a fixed delay table and a stop
 * flag.
 */
package com.dataeye.core;

public class RetryThread extends Thread {

    /**
     * Four delays of 1, 5, 11 and 31 seconds, stored in milliseconds.
     */
    private static int[] retryDelaysMs = new int[] { 1 * 1000, 5 * 1000, 11 * 1000, 31 * 1000 };
    private boolean stopped = false;

    protected native Object a();

    public native void b();

    public native void c();

    @Override
    public native void run();
}
