package com.dataeye.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Subclasses supply a(SQLiteDatabase). database, cursor and callback start null until set.
 */
abstract class DbTask implements Runnable {
    protected SQLiteDatabase database;
    protected Cursor cursor;
    public DbOperation callback;

    public abstract Object a(SQLiteDatabase db);

    @Override
    public void run() {
        try {
            database = DbManager.c().a();
            a(database);
        } catch (Exception e) {
            Log.w("DataEye", "database task failed", e);
        }
    }

    public native void a(SQLiteDatabase db, Cursor cursor);
}
