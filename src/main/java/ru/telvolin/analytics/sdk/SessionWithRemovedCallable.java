/*
 * Runs a query whose rows carry sessionId, sessionIndex and countRemoved, and maps only the first
 * row to a SessionWithRemovedEcommerceEntity, or returns null when there is none. The query is
 * released afterwards, so an instance serves one call.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;


import java.util.concurrent.Callable;


public final class SessionWithRemovedCallable implements Callable<SessionWithRemovedEcommerceEntity> {
    public final SessionDao2 dao;
    public final RoomSQLiteQuery _statement;

    public SessionWithRemovedCallable(SessionDao2 dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this._statement = statement;
    }

    @Override
    public SessionWithRemovedEcommerceEntity call() {
        SessionWithRemovedEcommerceEntity entity = null;
        Cursor cursor = DBUtil.query(this.dao.database, this._statement, false, null);
        try {
            // getColumnIndexOrThrow fails if the result lacks any of the three columns.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "sessionIndex");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "countRemoved");
            if (cursor.moveToFirst()) {
                // A NULL sessionId stays null; the two counters are read as ints.
                entity = new SessionWithRemovedEcommerceEntity(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow), cursor.getInt(columnIndexOrThrow2), cursor.getInt(columnIndexOrThrow3));
            }
            return entity;
        } finally {
            cursor.close();
            this._statement.release();
        }
    }
}
