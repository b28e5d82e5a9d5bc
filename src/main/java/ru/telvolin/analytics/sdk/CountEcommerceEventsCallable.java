/*
 * Runs a prepared single-value query against the e-commerce DAO's database and returns the first
 * column of the first row as an Integer.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;


import java.util.concurrent.Callable;

public final class CountEcommerceEventsCallable implements Callable {
    public final EcommerceEventDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public CountEcommerceEventsCallable(EcommerceEventDaoImpl ecommerceEventDaoImpl, RoomSQLiteQuery statement) {
        this.dao = ecommerceEventDaoImpl;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Gives null when there is no row or the value is NULL; a COUNT(*) query yields 0
            // rather than null on an empty table.
            return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
        } finally {
            // Cursor and pooled query are both released after one call, so an instance is good for
            // a single run.
            cursor.close();
            this.statement.release();
        }
    }
}
