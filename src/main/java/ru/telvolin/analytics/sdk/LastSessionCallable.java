/*
 * Runs a prepared Room query and maps its first row to a SessionEntity, or returns null when the
 * cursor has no rows. Cursor and query are released afterwards.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class LastSessionCallable implements Callable<SessionEntity> {
    public final SessionDaoImpl dao;
    public final RoomSQLiteQuery query;

    public LastSessionCallable(SessionDaoImpl dao,
            RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public SessionEntity call() {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Column lookups throw if a column is missing, before any row is read.
            int sessionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionIndex");
            int sessionCountForDevice = CursorUtil.getColumnIndexOrThrow(cursor, "sessionCountForDevice");
            return cursor.moveToFirst() ? new SessionEntity(cursor.getInt(sessionIndex), cursor.getLong(sessionCountForDevice)) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
