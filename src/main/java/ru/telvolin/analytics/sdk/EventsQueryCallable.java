/*
 * Runs a Room query and maps each row into an ErrorEventEntity by decoding the event blob and
 * reading the id, attempt count and sending flag. Both the cursor and the query are released when
 * call ends, so an instance is not run twice.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.google.protobuf.InvalidProtocolBufferException;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;


import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class EventsQueryCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final ErrorEventDaoImpl owner;

    public EventsQueryCallable(ErrorEventDaoImpl owner, RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final Object call() throws InvalidProtocolBufferException {
        // Runs with no cancellation signal.
        Cursor cursor = DBUtil.query(owner.database, query, false, null);

        Object events;
        try {
            int cursorIndexOfEvent;
            // Column indexes are looked up by name once, before the loop, and a missing column
            // throws IllegalArgumentException before any row is read.
            cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(cursor, "event");

            int cursorIndexOfId;
            cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");

            int cursorIndexOfAttemptNumber;
            cursorIndexOfAttemptNumber = CursorUtil.getColumnIndexOrThrow(cursor, "attempt_number");

            int cursorIndexOfIsSending;
            cursorIndexOfIsSending = CursorUtil.getColumnIndexOrThrow(cursor, "is_sending");

            // The list is presized to the row count, so adding rows never grows it.
            ArrayList result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                InternalEvent event;
                byte[] blob;
                // A SQL NULL event column passes null to fromByteArray instead of an empty array.
                blob = cursor.isNull(cursorIndexOfEvent) ? null : cursor.getBlob(cursorIndexOfEvent);
                event = EventSerializerKt.fromByteArray(blob);
                long id;
                id = cursor.getLong(cursorIndexOfId);

                long attemptNumber;
                attemptNumber = cursor.getLong(cursorIndexOfAttemptNumber);

                boolean isSending;
                // is_sending is stored as an integer, and any nonzero value reads as true, e.g. 1
                // gives true and 0 gives false.
                isSending = cursor.getInt(cursorIndexOfIsSending) != 0;

                result.add(new ErrorEventEntity(event, id, attemptNumber, isSending));
            }

            events = result;
        } finally {
            // The cursor is closed before the query is released, and both happen even if decoding
            // throws; the exception still propagates.
            cursor.close();
            query.release();
        }

        return events;
    }
}
