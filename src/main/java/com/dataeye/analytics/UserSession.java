package com.dataeye.analytics;

/**
 * Declared by SdkController and ReportManager methods that no job calls.
 */
public final class UserSession {
}
