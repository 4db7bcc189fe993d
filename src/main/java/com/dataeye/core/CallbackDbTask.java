package com.dataeye.core;

import android.database.sqlite.SQLiteDatabase;

class CallbackDbTask extends DbTask {
    /**
     * Stores the callback as given, null included.
     */
    public CallbackDbTask(DbOperation callback) {
        this.callback = callback;
    }

    @Override
    public Object a(SQLiteDatabase db) {
        callback.a(null, db);
        return null;
    }
}
