/*
 * Adapts a DbOperation to DbTask: execute hands the database to the callback with a null first
 * argument.
 */
package com.dataeye.core;

import android.database.sqlite.SQLiteDatabase;

class CallbackDbTask extends DbTask {
    public CallbackDbTask(DbOperation callback) {
        this.callback = callback;
    }

    @Override
    public Object execute(SQLiteDatabase db) {
        callback.run(null, db);
        return null;
    }
}
