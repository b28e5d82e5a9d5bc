/*
 * Runs a query whose rows carry sessionId, sessionIndex and countRemoved, and maps every row, in
 * cursor order, to a SessionWithRemovedEcommerceEntity. The query is released afterwards, so an
 * instance serves one call.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


public final class SessionWithRemovedListCallable implements Callable<List<SessionWithRemovedEcommerceEntity>> {
    public final SessionDao2 dao;
    public final RoomSQLiteQuery _statement;

    public SessionWithRemovedListCallable(SessionDao2 dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this._statement = statement;
    }

    @Override
    public List<SessionWithRemovedEcommerceEntity> call() {
        Cursor cursor = DBUtil.query(this.dao.database, this._statement, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "sessionIndex");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "countRemoved");
            // Sized to the row count up front; an empty result gives an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one.
            while (cursor.moveToNext()) {
                // A NULL sessionId stays null in the entity.
                arrayList.add(new SessionWithRemovedEcommerceEntity(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow), cursor.getInt(columnIndexOrThrow2), cursor.getInt(columnIndexOrThrow3)));
            }
            return arrayList;
        } finally {
            cursor.close();
            this._statement.release();
        }
    }

}
