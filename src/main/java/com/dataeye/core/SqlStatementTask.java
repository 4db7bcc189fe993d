/*
 * A DbTask holding an SQL string and its argument array from the constructor; the native execute
 * receives the database that DbTask.run opens.
 */
package com.dataeye.core;

import android.database.sqlite.SQLiteDatabase;

class SqlStatementTask extends DbTask {
    private String sql;
    private Object[] args;
    private DbParams params;

    public SqlStatementTask(String sql, Object[] args) {
        this.sql = sql;
        this.args = args;
    }

    @Override
    public native Object execute(SQLiteDatabase db);
}
