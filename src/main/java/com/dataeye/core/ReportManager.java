/*
 * Collects analytics records and uploads them. saveEvent, saveSession and saveError hand each
 * record to AsyncDispatcher's database thread, which inserts it through DbManager and, when asked,
 * posts upload to the WorkerThread. upload sends every stored record in one ReportRequest and
 * deletes those rows on success. The static fields are shared settings and counters: send does
 * nothing until init sets initialized, and serverHost names the host for both reports and config.
 */
package com.dataeye.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.dataeye.analytics.ByteBlock;
import com.dataeye.analytics.EventRecord;
import com.dataeye.analytics.ReportRequest;
import com.dataeye.analytics.RetryPolicy;
import com.dataeye.analytics.SessionRecord;
import com.dataeye.analytics.UploadItem;
import com.dataeye.analytics.UserSession;
import com.dataeye.codec.BinaryStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

public class ReportManager {
    public static boolean enabled = false;
    public static boolean debugMode = false;
    private static Context appContext;
    public static String appKey = "";
    /**
     * 1 means each event is uploaded right after it is stored. Any other value only stores the
     * event until another save or a send uploads.
     */
    public static int sendMode = 1;
    public static long sendIntervalMs = 30000L;
    /**
     * Upload sequence counter, incremented before each attempt, failed ones included.
     */
    public static int sendCount = 0;
    /**
     * Read from SdkUtils.getApiLevel() during class initialisation, so SdkUtils is initialised first and the
     * value is fixed once per load.
     */
    public static int sdkVersion = SdkUtils.getApiLevel();
    public static long lastUploadTime;
    public static long lastCheckTime;
    public static long lastSendTime;
    public static long lastSaveTime;
    public static long sessionTimeoutMs = 60000L;
    public static boolean initialized = false;
    public static LinkedList pendingReports = new LinkedList();
    /**
     * Host only; upload and ConfigManager.getConfigUrl add the http scheme and a path.
     */
    public static String serverHost = "report.example";
    /**
     * Incremented by upload on each failed send.
     */
    public static int errorCount = 0;
    final static String[] internetPermissions = {"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE", "android.permission.READ_PHONE_STATE"};
    final static String[] accountPermissions = {"android.permission.GET_ACCOUNTS"};

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        appKey = SdkController.appKey;
        initialized = true;
    }

    public native static void a(Context context, String key, String value);

    public native static void b();

    public native static long b(int value);

    public native static void b(Context context);

    public native static void a(int value);

    public native static int a(long time);

    public native static int f();

    public native static int g();

    public native static void c(int value);

    public static Context getContext() {
        return appContext;
    }

    public native static void a(boolean flag);

    public native static long k();

    /**
     * Sends the stored records on the worker thread, once the records already handed to the
     * database thread are stored.
     */
    public static void send() {
        if (initialized) {
            // A null record stores nothing. Because the database thread runs tasks in order,
            // records posted earlier are inserted before this upload is posted.
            AsyncDispatcher.post(saveOperation(null, true));
        }
    }

    /**
     * Sends the stored records in one ReportRequest and deletes them once the server has them;
     * false, with the records kept, when it can't be reached.
     */
    public static boolean upload(Context context, SQLiteDatabase db) {
        HashMap records = DbManager.getInstance().getRecords(db);
        // Nothing stored counts as success, without a request.
        if (records.isEmpty()) {
            return true;
        }
        ReportRequest request = new ReportRequest();
        request.appKey = SdkController.appKey;
        request.channel = SdkController.channel;
        request.deviceId = SdkController.deviceId;
        request.userId = SdkController.userId;
        request.osVersion = Build.VERSION.RELEASE;
        request.model = Build.MODEL;
        request.mode = sendMode;
        // Pre-increment: the first attempt sends 1, and a failed attempt still uses up its number.
        request.sequence = ++sendCount;
        // The three lists are set non-null, so writeTo sends each one, as an empty list with count
        // 0 when no record of that kind is stored.
        request.events = new ArrayList();
        request.sessions = new ArrayList();
        request.errors = new ArrayList();
        // Values come in ascending row id order from getRecords; anything not an event or session
        // is a ByteBlock from an error row.
        for (Object record : records.values()) {
            if (record instanceof EventRecord) {
                request.events.add(record);
            } else if (record instanceof SessionRecord) {
                request.sessions.add(record);
            } else {
                request.errors.add(record);
            }
        }
        request.eventCount = request.events.size();
        request.sessionCount = request.sessions.size();
        request.errorCount = request.errors.size();
        // On failure the rows stay in the table for the next upload.
        if (!SdkUtils.send("http://" + serverHost + "/report", request)) {
            errorCount++;
            return false;
        }
        // Deletes only the ids read above, so rows inserted during the request remain for the next
        // upload.
        DbManager.getInstance().delete(db, new ArrayList(records.keySet()));
        lastSendTime = System.currentTimeMillis();
        return true;
    }

    private native static void o();

    private native static void p();

    /**
     * Stores the error record before returning, since the process may end right after, then sends.
     */
    public static void saveError(ByteBlock block) {
        // Only the insert is waited for, up to WorkerThread.shortTimeout; the upload is only
        // posted to the worker thread.
        AsyncDispatcher.postAndWait(saveOperation(block, true));
    }

    /**
     * Stores the event, sent at once in report mode 1; an event from before set-up waits in
     * DbManager.pendingQueue.
     */
    public static void saveEvent(EventRecord event) {
        // The check and the add are made together under the pendingQueue lock, relative to other
        // code locking that list. This reads DataEyeSdk.initialized, not
        // ReportManager.initialized.
        synchronized (DbManager.pendingQueue) {
            if (!DataEyeSdk.initialized) {
                DbManager.pendingQueue.add(event);
                return;
            }
        }
        AsyncDispatcher.post(saveOperation(event, sendMode == 1));
    }

    /**
     * An event of that name, with params as key, value, key, value...
     */
    public static void saveEvent(String eventName, String... params) {
        EventRecord event = new EventRecord();
        event.eventName = eventName;
        event.startTime = System.currentTimeMillis();
        event.endTime = event.startTime;
        event.count = 1;
        // Arguments are taken two at a time and an odd last argument is dropped, so (a, 1, b)
        // gives {a=1}; a later duplicate key overwrites an earlier one. A null key or value makes
        // the store fail in BinaryWriter.write(Object), and DbTask logs it. With no params, params
        // stays null and tag 2 is not written.
        if (params.length > 0) {
            event.params = new HashMap();
            for (int i = 0; i + 1 < params.length; i += 2) {
                event.params.put(params[i], params[i + 1]);
            }
        }
        saveEvent(event);
    }

    /**
     * Stores the closed session and sends.
     */
    public static void saveSession(SessionRecord session) {
        // Always uploads after the insert, whatever the sendMode.
        AsyncDispatcher.post(saveOperation(session, true));
    }

    private static DbOperation saveOperation(final BinaryStruct record, final boolean send) {
        return new DbOperation() {
            @Override
            public void run(Object arg0, SQLiteDatabase db) {
                // Runs on the database thread; a null record, as from send, skips the insert.
                if (record != null) {
                    DbManager.getInstance().insert(record, db);
                }
                if (send) {
                    // The upload runs on the worker thread, so the network request does not hold
                    // up the database thread, and it opens the database through the helper itself.
                    WorkerThread.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            ReportManager.upload(appContext, DbManager.getDbHelper().getDatabase());
                        }
                    });
                }
            }
        };
    }

    public native static void b(UserSession session, long timestamp);

    public native static boolean a(UserSession session, SQLiteDatabase db, boolean flag);

    private native static boolean a(ReportRequest request, SQLiteDatabase db, boolean flag);

    public native static ReportRequest a(UserSession session, long time, SQLiteDatabase db, boolean flag, boolean skip);

    private native static void a(UserSession session, ReportRequest request, boolean flag);

    public native static void a(UploadItem item);

    private native static void a(String record, SQLiteDatabase db, boolean flag, ReportRequest report);

    public native static void a(String table, EventRecord event);

    public native static void b(EventRecord event);

    public native static void b(String table, EventRecord event);

    public static final native void a();

    public static final native RetryPolicy a(UserSession session, long timestamp);

    public static final native void d();

    public native static void h();

    public native static void i();

    public native static void j();

    public native static void l();

    public native static void m();

    public native static boolean a(SQLiteDatabase db);

    public native static void n();

    public native static boolean b(SQLiteDatabase db);
}
