package com.dataeye;

/**
 * Called on the library's worker thread once new online parameters have arrived.
 */
public interface ConfigParamsUpdateListener {
    void callback();
}
