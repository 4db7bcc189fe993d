/*
 * Stores serialized records in the dataeye_agenda_log table and reads them back. init builds the
 * shared ReportDbHelper and the instance that getInstance returns; getInstance gives null until
 * then. insert, getRecords and delete each take an open database, which ReportManager gets from
 * DbTask or from the helper. pendingQueue holds events saved before set-up and also serves as
 * their lock.
 */
package com.dataeye.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dataeye.analytics.ByteBlock;
import com.dataeye.analytics.EventRecord;
import com.dataeye.analytics.SessionRecord;
import com.dataeye.analytics.UploadItem;
import com.dataeye.codec.BinaryReader;
import com.dataeye.codec.BinaryStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class DbManager {
    private static DbManager instance;
    public static ArrayList pendingQueue = new ArrayList();
    private static ReportDbHelper dbHelper;

    private DbManager(Context context, String appKey) {
        // dbHelper is static, so each init call replaces the helper used by DbTask and
        // ReportManager.upload.
        dbHelper = new ReportDbHelper(context, appKey);
    }

    public static void init(Context context, String appKey) {
        instance = new DbManager(context, appKey);
    }

    public static DbManager getInstance() {
        return instance;
    }

    /**
     * Stores a record as the bytes of its BinaryStruct, typed event, session or error.
     */
    public void insert(BinaryStruct data, SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        // Only EventRecord and SessionRecord get their own types. Every other struct, ByteBlock
        // included, is stored as error and read back as a ByteBlock.
        values.put("type", data instanceof EventRecord ? "event" : data instanceof SessionRecord ? "session" : "error");
        values.put("account_id", SdkController.accountId);
        // The bytes from toByteArray carry no struct begin head, so getRecords can decode them
        // with readFrom directly.
        values.put("agenda_data", data.toByteArray());
        db.insert("dataeye_agenda_log", null, values);
    }

    public native void a(String table, EventRecord data);

    public native void a(String table, SessionRecord data);

    public native void a(String table, ByteBlock data);

    public native void a(String table, UploadItem data);

    public native void a(String table, String type, BinaryStruct data);

    public native ArrayList a(String table, SQLiteDatabase db);

    public native void a(SQLiteDatabase db, Integer record);

    public native void b(String table, EventRecord data);

    /**
     * The stored records by row id, oldest first.
     */
    public HashMap getRecords(SQLiteDatabase db) {
        // Rows come in ascending _id order, so ReportManager.upload sends records oldest first.
        // The keys are Integer row ids that delete later uses, and an empty table gives an empty
        // map.
        LinkedHashMap records = new LinkedHashMap();
        Cursor cursor = db.rawQuery("SELECT _id, type, agenda_data FROM dataeye_agenda_log ORDER BY _id", null);
        try {
            while (cursor.moveToNext()) {
                // A row whose bytes lack the record's required tag 0 makes readFrom throw; the
                // finally block still closes the cursor.
                BinaryReader reader = new BinaryReader(cursor.getBlob(2));
                String type = cursor.getString(1);
                if ("event".equals(type)) {
                    EventRecord record = new EventRecord();
                    record.readFrom(reader);
                    records.put(cursor.getInt(0), record);
                } else if ("session".equals(type)) {
                    SessionRecord record = new SessionRecord();
                    record.readFrom(reader);
                    records.put(cursor.getInt(0), record);
                } else {
                    ByteBlock record = new ByteBlock();
                    record.readFrom(reader);
                    records.put(cursor.getInt(0), record);
                }
            }
        } finally {
            cursor.close();
        }
        return records;
    }

    public static ReportDbHelper getDbHelper() {
        return dbHelper;
    }

    public native ArrayList a(SQLiteDatabase db);

    public native ArrayList b(String table, SQLiteDatabase db);

    public native ArrayList b(SQLiteDatabase db);

    public native ArrayList c(String table, SQLiteDatabase db);

    public void delete(SQLiteDatabase db, List idList) {
        // One DELETE per id, outside any transaction, so a failure partway leaves the earlier rows
        // deleted. An empty list deletes nothing.
        for (Object id : idList) {
            db.delete("dataeye_agenda_log", "_id = ?", new String[] { String.valueOf(id) });
        }
    }

    public native static void b();
}
