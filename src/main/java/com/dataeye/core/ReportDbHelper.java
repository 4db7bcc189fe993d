/*
 * Opens the per-app SQLite file, version 8, through SQLiteOpenHelper. A new file gets the agenda
 * and history tables. Any upgrade drops every listed table and recreates only those two, so stored
 * rows do not survive a version increase.
 */
package com.dataeye.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ReportDbHelper extends SQLiteOpenHelper {
    /**
     * Filled with the app key, so the key abc gives dataeye_database_abc.db and each app key has
     * its own file.
     */
    private static String nameFormat = "dataeye_database_%1$s.db";
    private final String dropAgendaLogSql = "DROP TABLE IF EXISTS dataeye_agenda_log";
    private final String dropHistoryLogSql = "DROP TABLE IF EXISTS dataeye_history_log";
    private final String dropDeviceSql = "DROP TABLE IF EXISTS dataeye_device";
    private final String dropUserSql = "DROP TABLE IF EXISTS dataeye_user";
    private final String dropOnlineSql = "DROP TABLE IF EXISTS dataeye_online";
    private final String dropPaymentSql = "DROP TABLE IF EXISTS dataeye_payment";
    private final String dropOssSql = "DROP TABLE IF EXISTS dataeye_oss";
    private final String dropEventSql = "DROP TABLE IF EXISTS dataeye_event";
    private final String dropErrorReportSql = "DROP TABLE IF EXISTS dataeye_error_report";
    /**
     * agenda_data is declared TEXT, but DbManager stores record bytes in it and reads them with
     * getBlob.
     */
    private final String createAgendaLogSql = "CREATE TABLE dataeye_agenda_log  (_id INTEGER PRIMARY KEY AUTOINCREMENT, type VARCHAR not null default '' , account_id VARCHAR not null default '' , agenda_data TEXT not null default ''   )";
    private final String createHistoryLogSql = "CREATE TABLE dataeye_history_log  (_id INTEGER PRIMARY KEY AUTOINCREMENT, history_data VARCHAR not null default ''   )";

    public ReportDbHelper(Context context, String appKey) {
        super(context, String.format(nameFormat, appKey), null, 8);
    }

    private void createTables(SQLiteDatabase db) {
        db.execSQL(createAgendaLogSql);
        db.execSQL(createHistoryLogSql);
    }

    private void dropTables(SQLiteDatabase db) {
        String[] drops = { dropAgendaLogSql, dropHistoryLogSql, dropDeviceSql, dropUserSql, dropOnlineSql,
                dropPaymentSql, dropOssSql, dropEventSql, dropErrorReportSql };
        for (String sql : drops) {
            db.execSQL(sql);
        }
    }

    public SQLiteDatabase getDatabase() {
        // The first call opens or creates the file and may run onCreate or onUpgrade. A lower
        // stored version makes SQLiteOpenHelper's default onDowngrade throw.
        return getWritableDatabase();
    }

    public native void a(SQLiteDatabase db);

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        dropTables(sqLiteDatabase);
        createTables(sqLiteDatabase);
    }
}
