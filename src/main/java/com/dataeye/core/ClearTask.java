/*
 * Another DbOperation with a native run on the given database.
 */
package com.dataeye.core;

import android.database.sqlite.SQLiteDatabase;

class ClearTask implements DbOperation {
    @Override
    public native void run(Object arg0, SQLiteDatabase db);
}
