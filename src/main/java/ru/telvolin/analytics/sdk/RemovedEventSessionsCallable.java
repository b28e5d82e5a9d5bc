/*
 * Runs a prepared Room query on the DAO's database and maps each row to a
 * SessionWithRemovedEventEntity. Column indexes are looked up by name once, and then each row is
 * read as a text sessionId and two ints. The result type depends on single: a list, or else the
 * first entity or null. That is why call returns Object.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Reads rows of session_with_removed_event: all of them, or only the first when single. */
public final class RemovedEventSessionsCallable implements Callable<Object> {
    private final RemovedEventSessionDaoImpl dao;
    private final RoomSQLiteQuery query;
    private final boolean single;

    public RemovedEventSessionsCallable(RemovedEventSessionDaoImpl dao, RoomSQLiteQuery query, boolean single) {
        this.dao = dao;
        this.query = query;
        this.single = single;
    }

    @Override
    public Object call() {
        // No cursor copy is made and no cancellation signal is passed.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            int sessionId = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
            int sessionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionIndex");
            int countRemoved = CursorUtil.getColumnIndexOrThrow(cursor, "countRemoved");
            ArrayList<SessionWithRemovedEventEntity> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(new SessionWithRemovedEventEntity(cursor.getString(sessionId), cursor.getInt(sessionIndex), cursor.getInt(countRemoved)));
            }
            // With single set, an empty result gives null, and any rows after the first are read
            // but not returned.
            return single ? (rows.isEmpty() ? null : rows.get(0)) : rows;
        } finally {
            cursor.close();
            // The query is released in finally even when getColumnIndexOrThrow throws for a
            // missing column, so each instance serves exactly one call.
            query.release();
        }
    }
}
