/*
 * Runs a Room count query once and returns the first column of its first row as an Integer, or
 * null when there is no row or that value is NULL.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;


import java.util.concurrent.Callable;


public final class CommonEventCountCallable implements Callable<Integer> {
    public final CommonEventDao2 dao;
    public final RoomSQLiteQuery _statement;

    public CommonEventCountCallable(CommonEventDao2 dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this._statement = statement;
    }

    @Override
    public Integer call() {
        Cursor cursor = DBUtil.query(this.dao.database, this._statement, false, null);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
        } finally {
            // The statement is released right after the single read, so each instance serves one
            // call only.
            cursor.close();
            this._statement.release();
        }
    }
}
