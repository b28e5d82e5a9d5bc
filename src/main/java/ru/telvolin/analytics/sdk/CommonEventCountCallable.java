package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.E_2;

import java.util.concurrent.Callable;

import roomutil.DBUtil;

/**
 * Single use: the statement is released after one call.
 */
public final class CommonEventCountCallable implements Callable<Integer> {
    public final CommonEventDao2 dao;
    public final E_2 _statement;

    public CommonEventCountCallable(CommonEventDao2 dao, E_2 statement) {
        this.dao = dao;
        this._statement = statement;
    }

    @Override
    public Integer call() {
        Cursor cursor = DBUtil.query(this.dao.database, this._statement, false);
        try {
            // Null only if the cursor has no row or the value is NULL.
            return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
        } finally {
            cursor.close();
            this._statement.release();
        }
    }
}
