package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.E_2;

import com.google.protobuf.V_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Turns query rows into CommonEventEntity objects. The statement is released in finally, so each
 * loader serves a single call.
 */
public final class ErrorEventsLoader implements Callable {
    public final CommonEventDao2 owner;
    public final E_2 statement;

    @Override
    public final Object call() throws V_2 {
        E_2 queryStatement = statement;
        CommonEventDao2 ownerDao = owner;
        String label = "id";
        Cursor cursor = l4.c_2.D(ownerDao.database, queryStatement, false);
        try {
            // Column indexes are looked up by name once, before the loop, so the column order of
            // the query does not matter.
            int idxEvent = d4.s_2.B(cursor, "event");
            int idxId = d4.s_2.B(cursor, label);
            int idxAttemptNumber = d4.s_2.B(cursor, "attempt_number");
            int idxIsSending = d4.s_2.B(cursor, "is_sending");

            ArrayList resultList = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
                byte[] eventBytes;

                // A NULL event column is passed to fromByteArray as null. The row is not skipped.
                if (cursor.isNull(idxEvent)) {
                    eventBytes = null;
                } else {
                    eventBytes = cursor.getBlob(idxEvent);
                }

                EventPayload eventPayload = EventSerializerKt.fromByteArray(eventBytes);

                long eventId = cursor.getLong(idxId);
                long attempt = cursor.getLong(idxAttemptNumber);

                // Any nonzero value counts as sending.
                boolean isSending = cursor.getInt(idxIsSending) != 0;

                CommonEventEntity entity =
                        new CommonEventEntity(
                                eventPayload,
                                eventId,
                                attempt,
                                isSending
                        );

                resultList.add(entity);
            }

            return resultList;
        } finally {
            cursor.close();
            queryStatement.release();
        }
    }

    public ErrorEventsLoader(CommonEventDao2 owner, E_2 statement) {
        this.owner = owner;
        this.statement = statement;
    }
}
