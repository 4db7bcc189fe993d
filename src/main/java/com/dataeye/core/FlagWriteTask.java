/*
 * A DbOperation carrying one boolean, fixed at construction, for its native run.
 */
package com.dataeye.core;

import android.database.sqlite.SQLiteDatabase;

class FlagWriteTask implements DbOperation {
    private final boolean flag;

    FlagWriteTask(boolean flag) {
        this.flag = flag;
    }

    @Override
    public native void run(Object arg0, SQLiteDatabase db);
}
