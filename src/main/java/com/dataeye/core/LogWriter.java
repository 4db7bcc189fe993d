/*
 * A Runnable holding a tag and a message, fixed at construction, for its native run.
 */
package com.dataeye.core;

class LogWriter implements Runnable {
    private final String tag;
    private final String message;

    LogWriter(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }

    @Override
    public native void run();
}
