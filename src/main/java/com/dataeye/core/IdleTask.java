/*
 * A Runnable with a native run; WorkerThread holds one instance as idleTask.
 */
package com.dataeye.core;

class IdleTask implements Runnable {
    @Override
    public native void run();
}
