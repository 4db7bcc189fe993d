package com.dataeye.analytics;

/**
 * Declared by DataEyeSdk.event and ReportRequest.geo; nothing in the library builds one yet.
 */
public final class Event {
}
