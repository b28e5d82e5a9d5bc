/*
 * A Callable that runs a prepared Room query and maps each row to a CommonEventEntity, decoding
 * the event blob with EventSerializerKt.fromByteArray. The query runs against the database of a
 * CommonEventDao2, and the rows come back as an ArrayList in cursor order. The finally block
 * releases the query, so each instance is meant for one call.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.google.protobuf.InvalidProtocolBufferException;

import android.database.Cursor;



import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ErrorEventsLoader implements Callable {
    public final CommonEventDao2 owner;
    public final RoomSQLiteQuery statement;

    @Override
    public final Object call() throws InvalidProtocolBufferException {
        RoomSQLiteQuery queryStatement = statement;
        CommonEventDao2 ownerDao = owner;
        String label = "id";
        Cursor cursor = DBUtil.query(ownerDao.database, queryStatement, false, null);
        try {
            // Columns are looked up by name and throw IllegalArgumentException if missing, so the
            // query must select event, id, attempt_number and is_sending.
            int idxEvent = CursorUtil.getColumnIndexOrThrow(cursor, "event");
            int idxId = CursorUtil.getColumnIndexOrThrow(cursor, label);
            int idxAttemptNumber = CursorUtil.getColumnIndexOrThrow(cursor, "attempt_number");
            int idxIsSending = CursorUtil.getColumnIndexOrThrow(cursor, "is_sending");

            ArrayList resultList = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
                byte[] eventBytes;

                // A NULL event column reaches fromByteArray as null, not as an empty array.
                if (cursor.isNull(idxEvent)) {
                    eventBytes = null;
                } else {
                    eventBytes = cursor.getBlob(idxEvent);
                }

                // A decoding failure here ends the whole load, so no partial list is returned. The
                // finally block still closes the cursor and releases the query.
                InternalEvent eventPayload = EventSerializerKt.fromByteArray(eventBytes);

                long eventId = cursor.getLong(idxId);
                long attempt = cursor.getLong(idxAttemptNumber);

                // Any non-zero stored value reads as true. For example, 1 gives true and 0 gives
                // false.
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
            // The cursor is closed before release hands the query object back to Room.
            cursor.close();
            queryStatement.release();
        }
    }

    public ErrorEventsLoader(CommonEventDao2 owner, RoomSQLiteQuery statement) {
        this.owner = owner;
        this.statement = statement;
    }
}
