/*
 * A DbOperation whose run, given the database, is native.
 */
package com.dataeye.core;

import android.database.sqlite.SQLiteDatabase;

class CleanupTask implements DbOperation {
    @Override
    public native void run(Object arg0, SQLiteDatabase db);
}
