package com.dataeye.core;

/**
 * Implements this package's Flushable, the type ConfigManager holds as its flush callback.
 */
class FlushTask implements Flushable {
    @Override
    public native void a();
}
