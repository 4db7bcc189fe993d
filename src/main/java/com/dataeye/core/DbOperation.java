package com.dataeye.core;

import android.database.sqlite.SQLiteDatabase;

/**
 * A piece of database work that AsyncDispatcher runs on its own thread.
 */
public interface DbOperation {
    void run(Object arg0, SQLiteDatabase db);
}
