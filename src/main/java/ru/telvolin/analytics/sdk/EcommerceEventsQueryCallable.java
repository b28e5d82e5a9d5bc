/*
 * Runs a prepared select against the e-commerce DAO's database and maps each row to an
 * EcommerceEventEntity, decoding the event blob from protocol buffer bytes. The cursor and the
 * pooled query are released once the rows are read, so each instance serves a single call.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.google.protobuf.InvalidProtocolBufferException;

import android.database.Cursor;



import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class EcommerceEventsQueryCallable implements Callable {
    public final EcommerceEventDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public EcommerceEventsQueryCallable(EcommerceEventDaoImpl ecommerceEventDaoImpl, RoomSQLiteQuery statement) {
        this.dao = ecommerceEventDaoImpl;
        this.statement = statement;
    }

    @Override
    public final Object call() throws InvalidProtocolBufferException {
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        ArrayList list;
        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws IllegalArgumentException instead of reading the wrong index.
            int eventIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int attemptNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attempt_number");
            int isSendingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_sending");
            // The list is sized to the row count up front.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL event column passes null to fromProtoBytes.
                byte[] blob = cursor.isNull(eventIndex) ? null : cursor.getBlob(eventIndex);
                InternalEvent event = EventSerializerKt.fromProtoBytes(blob);
                long eventId = cursor.getLong(idIndex);
                long attemptNumber = cursor.getLong(attemptNumberIndex);
                // is_sending is stored as an integer, and any non-zero value reads as true.
                boolean isSending = cursor.getInt(isSendingIndex) != 0;
                list.add(new EcommerceEventEntity(event, eventId, attemptNumber, isSending));
            }
        } finally {
            cursor.close();
            this.statement.release();
        }
        return list;
    }
}
