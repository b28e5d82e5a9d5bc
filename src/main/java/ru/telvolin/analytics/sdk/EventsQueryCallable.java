package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.google.protobuf.V_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads all error event rows. Each instance can run only once, because call releases the query.
 */
public final class EventsQueryCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final ErrorEventDaoImpl owner;

    public EventsQueryCallable(ErrorEventDaoImpl owner, RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final Object call() throws V_2 {
        Cursor cursor = l4.c_2.D(owner.database, query, false);

        Object events;
        try {
            int cursorIndexOfEvent;
            // Columns are looked up by name, so their order in the query does not matter.
            cursorIndexOfEvent = d4.s_2.B(cursor, "event");

            int cursorIndexOfId;
            cursorIndexOfId = d4.s_2.B(cursor, "id");

            int cursorIndexOfAttemptNumber;
            cursorIndexOfAttemptNumber = d4.s_2.B(cursor, "attempt_number");

            int cursorIndexOfIsSending;
            cursorIndexOfIsSending = d4.s_2.B(cursor, "is_sending");

            // The list is presized to the row count, and an empty result gives an empty list.
            ArrayList result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                InternalEvent event;
                byte[] blob;
                // A NULL event column is passed to the converter as null.
                blob = cursor.isNull(cursorIndexOfEvent) ? null : cursor.getBlob(cursorIndexOfEvent);
                event = InternalEventConverters.fromByteArray(blob);
                long id;
                id = cursor.getLong(cursorIndexOfId);

                long attemptNumber;
                attemptNumber = cursor.getLong(cursorIndexOfAttemptNumber);

                boolean isSending;
                // is_sending is stored as an integer, and any nonzero value means true.
                isSending = cursor.getInt(cursorIndexOfIsSending) != 0;

                result.add(new ErrorEventEntity(event, id, attemptNumber, isSending));
            }

            events = result;
        } finally {
            // The cursor and query are freed even if reading throws.
            cursor.close();
            query.release();
        }

        return events;
    }
}
