package com.dataeye.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dataeye.analytics.ByteBlock;
import com.dataeye.analytics.EventRecord;
import com.dataeye.analytics.ReportRequest;
import com.dataeye.analytics.RetryPolicy;
import com.dataeye.analytics.SessionRecord;
import com.dataeye.analytics.UploadItem;
import com.dataeye.analytics.UserSession;

import java.util.LinkedList;

public class ReportManager {
    public static boolean enabled = false;
    public static boolean debugMode = false;
    private static Context appContext;
    public static String appKey = "";
    public static int sendMode = 1;
    /**
     * sessionTimeoutMs is twice sendIntervalMs: 60000 ms against 30000 ms.
     */
    public static long sendIntervalMs = 30000L;
    public static int sendCount = 0;
    /**
     * Read from SdkUtils.b() during class initialisation, so SdkUtils is initialised first and the
     * value is fixed once per load.
     */
    public static int sdkVersion = SdkUtils.b();
    /**
     * These timestamps start at 0 until first assigned.
     */
    public static long lastUploadTime;
    public static long lastCheckTime;
    public static long lastSendTime;
    public static long lastSaveTime;
    public static long sessionTimeoutMs = 60000L;
    public static boolean initialized = false;
    /**
     * LinkedList is not synchronised; callers touching this shared public queue from several
     * threads must lock around it.
     */
    public static LinkedList pendingReports = new LinkedList();
    public static String serverHost = "report.example";
    public static int errorCount = 0;
    /**
     * Exact Android manifest permission strings. A typo is not caught at compile time.
     */
    final static String[] internetPermissions = {"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE", "android.permission.READ_PHONE_STATE"};
    final static String[] accountPermissions = {"android.permission.GET_ACCOUNTS"};

    public native static void a(Context context);

    public native static void a(Context context, String key, String value);

    public native static void b();

    public native static long b(int value);

    public native static void b(Context context);

    public native static void a(int value);

    public native static int a(long time);

    public native static int f();

    public native static int g();

    public native static void c(int value);

    public native static Context e();

    public native static void a(boolean flag);

    public native static long k();

    public native static void c();

    private native static boolean a(Context context, ReportRequest request);

    /**
     * flag and skip are both boolean, so swapping them at a call site compiles without complaint.
     */
    private native static void a(UserSession session, long time, boolean flag, boolean skip, ReportRequest request);

    public native static boolean a(Context context, SQLiteDatabase db);

    private native static void o();

    private native static void p();

    public native static void a(ByteBlock block);

    public native static void a(EventRecord event);

    public native static void a(SessionRecord session);

    public native static void b(UserSession session, long timestamp);

    public native static boolean a(UserSession session, SQLiteDatabase db, boolean flag);

    private native static boolean a(ReportRequest request, SQLiteDatabase db, boolean flag);

    /**
     * flag and skip are adjacent booleans; mixing up their order still compiles.
     */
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
