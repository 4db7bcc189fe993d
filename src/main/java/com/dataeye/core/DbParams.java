package com.dataeye.core;

/**
 * Declared by SqlStatementTask, which no job runs.
 */
class DbParams {
}
