package com.dataeye.analytics;

/**
 * Declared by DbManager and ReportManager methods that no job calls.
 */
public final class UploadItem {
}
