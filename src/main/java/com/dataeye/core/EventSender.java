/*
 * Declares one native send call that takes an app id, a body, a retry flag and two clock values.
 */
package com.dataeye.core;

public class EventSender {
    public static native void a(String appId, String body, boolean retryOnFailure, long timestamp, long uptime, String event);
}
