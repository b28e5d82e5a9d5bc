package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.E_2;

import java.util.concurrent.Callable;

import cursorutil.CursorUtil;
import roomutil.DBUtil;

/**
 * Single use: the statement is released after one call.
 */
public final class SessionWithRemovedCallable implements Callable<SessionRemovedEcommerceEntity> {
    public final SessionDao2 dao;
    public final E_2 _statement;

    public SessionWithRemovedCallable(SessionDao2 dao, E_2 statement) {
        this.dao = dao;
        this._statement = statement;
    }

    @Override
    public SessionRemovedEcommerceEntity call() {
        // Stays null when no row matches. Only the first row is read if several match.
        SessionRemovedEcommerceEntity entity = null;
        Cursor cursor = DBUtil.query(this.dao.database, this._statement, false);
        try {
            // Throws if the result set lacks any of the three columns.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "sessionIndex");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "countRemoved");
            if (cursor.moveToFirst()) {
                // A NULL sessionId becomes null. Both counts are read as int.
                entity = new SessionRemovedEcommerceEntity(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow), cursor.getInt(columnIndexOrThrow2), cursor.getInt(columnIndexOrThrow3));
            }
            return entity;
        } finally {
            cursor.close();
            this._statement.release();
        }
    }
}
