/*
 * A DbOperation holding a UserSession and a timestamp, both fixed at construction, for its native
 * run on the database.
 */
package com.dataeye.core;

import android.database.sqlite.SQLiteDatabase;

import com.dataeye.analytics.UserSession;

class SessionWriteTask implements DbOperation {
    private final UserSession session;
    private final long timestamp;

    SessionWriteTask(UserSession session, long timestamp) {
        this.session = session;
        this.timestamp = timestamp;
    }

    @Override
    public native void run(Object arg0, SQLiteDatabase db);
}
