/*
 * Base Runnable for work on the database thread: run opens the writable database through
 * DbManager's helper and passes it to execute.
 */
package com.dataeye.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Subclasses supply execute(SQLiteDatabase). database, cursor and callback start null until set.
 */
abstract class DbTask implements Runnable {
    protected SQLiteDatabase database;
    protected Cursor cursor;
    public DbOperation callback;

    public abstract Object execute(SQLiteDatabase db);

    @Override
    public void run() {
        try {
            database = DbManager.getDbHelper().getDatabase();
            execute(database);
        } catch (Exception e) {
            Log.w("DataEye", "database task failed", e);
        }
    }

    public native void a(SQLiteDatabase db, Cursor cursor);
}
