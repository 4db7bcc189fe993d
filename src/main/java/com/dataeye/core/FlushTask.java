package com.dataeye.core;

import com.dataeye.DCConfigParams;

/**
 * Implements this package's Flushable, the type ConfigManager holds as its flush callback.
 */
class FlushTask implements Flushable {
    /**
     * Runs the online config update that was asked for before set-up.
     */
    @Override
    public void flush() {
        DCConfigParams.update();
    }
}
