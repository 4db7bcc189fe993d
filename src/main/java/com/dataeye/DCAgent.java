/*
 * Runs the analytics session cycle. onResume sets the library up, then opens a session with a
 * random id and a start time. onPause or onKillProcessOrExit closes the session and hands it to
 * ReportManager for storage, and exit also asks ReportManager to send what is stored. The open
 * session lives in one static field, so a pause with no resume before it stores nothing.
 */
package com.dataeye;

import android.content.Context;

import com.dataeye.analytics.SessionRecord;
import com.dataeye.core.DataEyeSdk;
import com.dataeye.core.ReportManager;
import com.dataeye.core.SdkController;

import java.util.UUID;

/**
 * 统计入口：设置、会话和退出
 */
public class DCAgent {
    private static SessionRecord session = null;

    public static void setDebugMode(boolean debugMode) {
        ReportManager.debugMode = debugMode;
    }

    /**
     * 1: each record is sent as soon as it is stored; otherwise records are sent when a session ends.
     */
    public static void setReportMode(int mode) {
        ReportManager.sendMode = mode;
    }

    public static void openAdTracking() {
        ReportManager.saveEvent("openAdTracking");
    }

    /**
     * Sets the library up on first use, then opens a session.
     */
    public static void onResume(Context context) {
        DataEyeSdk.init(context);
        session = new SessionRecord();
        session.sessionId = UUID.randomUUID().toString();
        session.startTime = System.currentTimeMillis();
    }

    public static void onPause(Context context) {
        endSession();
    }

    public static void onKillProcessOrExit() {
        endSession();
        ReportManager.send();
    }

    private static void endSession() {
        if (session == null) {
            return;
        }
        session.endTime = System.currentTimeMillis();
        // Whole seconds, truncated: a session lasting 2,999 ms gets duration 2.
        session.duration = (int) ((session.endTime - session.startTime) / 1000);
        session.count = 1;
        session.appKey = SdkController.appKey;
        session.channel = SdkController.channel;
        ReportManager.saveSession(session);
        // Cleared so that a second pause, or a pause followed by exit, does not store the same
        // session twice.
        session = null;
    }
}
