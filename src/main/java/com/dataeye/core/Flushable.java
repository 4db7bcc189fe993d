package com.dataeye.core;

/**
 * Work that ConfigManager keeps until the library is set up.
 */
interface Flushable {
    void flush();
}
