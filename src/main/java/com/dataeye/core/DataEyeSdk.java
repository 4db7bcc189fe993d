/*
 * Sets up the analytics library in a fixed order. The app id and channel are either read from
 * manifest meta-data or passed in directly. Setup then runs the controller, database, reporting
 * and crash-handler steps. The initialized flag is set while holding the lock of
 * DbManager.pendingQueue, and only then are events queued before startup saved and pending config
 * work run.
 */
package com.dataeye.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dataeye.analytics.Event;
import com.dataeye.analytics.EventRecord;

public class DataEyeSdk {
    /**
     * Sets the library up from the manifest's DC_APPID and DC_CHANNEL, once.
     */
    public static void init(Context context) {
        // Only this single-argument form checks the flag, so calling the three-argument init again
        // repeats every setup step.
        if (!initialized) {
            init(context, getMetaData(context, "DC_APPID"), getMetaData(context, "DC_CHANNEL"));
        }
    }

    public static void init(Context context, String appId, final String channelId) {
        DataEyeSdk.appId = appId;
        DataEyeSdk.channel = channelId;
        SdkController.init(context);
        DbManager.init(context, appId);
        ReportManager.init(context);
        CrashHandler.install(context);
        // The flag is set under the same lock that guards the pending queue, so code that
        // synchronizes on that queue sees a consistent value.
        synchronized (DbManager.pendingQueue) {
            initialized = true;
        }
        // Each entry is cast to EventRecord, so any other type in the queue throws
        // ClassCastException here; the drain and the clear run outside the lock.
        for (Object event : DbManager.pendingQueue) {
            ReportManager.saveEvent((EventRecord) event);
        }
        DbManager.pendingQueue.clear();
        ConfigManager.runPending();
    }

    private static String getMetaData(Context context, String metaDataName) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            // A missing bundle or key gives an empty string, and non-string values such as a
            // numeric id are converted with toString.
            Object value = metaData == null ? null : metaData.get(metaDataName);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package also gives an empty string, so init goes on instead of failing.
            return "";
        }
    }

    public static native void a(String version);

    public static native void b(Context sender);

    public static native void c(Context sender);

    public static boolean initialized = false;

    public static String appId = "";

    public static String channel = "";

    public static String version = "";

    public static Event event = null;

    private static final String[] requiredPermissions = new String[] { "android.permission.ACCESS_FINE_LOCATION" };

}
