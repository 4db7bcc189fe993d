package com.dataeye.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dataeye.analytics.ByteBlock;
import com.dataeye.analytics.EventRecord;
import com.dataeye.analytics.SessionRecord;
import com.dataeye.analytics.UploadItem;
import com.dataeye.codec.BinaryStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DbManager {
    /**
     * Starts null until first assigned.
     */
    private static DbManager instance;
    /**
     * A public, unsynchronised ArrayList; concurrent callers need their own locking.
     */
    public static ArrayList pendingQueue = new ArrayList();
    private static ReportDbHelper dbHelper;

    /**
     * Overwrites the static dbHelper on every construction, so each new instance replaces the
     * helper used by all.
     */
    private DbManager(Context context, String appKey) {
        dbHelper = new ReportDbHelper(context, appKey);
    }

    public native static void a(Context context, String appKey);

    public native static DbManager a();

    public native void a(BinaryStruct data, SQLiteDatabase db);

    public native void a(String table, EventRecord data);

    public native void a(String table, SessionRecord data);

    public native void a(String table, ByteBlock data);

    public native void a(String table, UploadItem data);

    public native void a(String table, String type, BinaryStruct data);

    public native ArrayList a(String table, SQLiteDatabase db);

    /**
     * Taking Integer rather than int lets callers pass null.
     */
    public native void a(SQLiteDatabase db, Integer record);

    public native void b(String table, EventRecord data);

    public native HashMap c(SQLiteDatabase db);

    public native static ReportDbHelper c();

    public native ArrayList a(SQLiteDatabase db);

    public native ArrayList b(String table, SQLiteDatabase db);

    public native ArrayList b(SQLiteDatabase db);

    public native ArrayList c(String table, SQLiteDatabase db);

    public native void a(SQLiteDatabase db, List idList);

    public native static void b();
}
