/*
 * Runs a Room query and returns the first column of its first row as an Integer.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

public final class SingleIntQueryCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final ErrorEventDaoImpl owner;

    public SingleIntQueryCallable(ErrorEventDaoImpl owner, RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(owner.database, this.query, false, null);

        Integer result;
        try {
            // No rows and a SQL NULL value both yield null, so the two cases look the same; a
            // stored 0 gives 0, not null.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                result = Integer.valueOf(cursor.getInt(0));
            } else {
                result = null;
            }
        } finally {
            // The query is released when the call ends, so an instance is not run again.
            cursor.close();
            query.release();
        }

        return result;
    }
}
