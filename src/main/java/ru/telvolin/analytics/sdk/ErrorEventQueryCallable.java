/*
 * Runs a Room query and maps the first row of its result to a CommonEventEntity, decoding the
 * event blob with EventSerializerKt; it returns null when the query yields no rows. The query is
 * released when the call ends, so an instance serves one call.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.google.protobuf.InvalidProtocolBufferException;

import android.database.Cursor;



import java.util.concurrent.Callable;


public final class ErrorEventQueryCallable implements Callable<CommonEventEntity> {
    public final CommonEventDao2 dao;
    public final RoomSQLiteQuery _statement;

    public ErrorEventQueryCallable(CommonEventDao2 dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this._statement = statement;
    }

    @Override
    public CommonEventEntity call() throws InvalidProtocolBufferException {
        CommonEventEntity commonEventEntity;
        Cursor cursor = DBUtil.query(this.dao.database, this._statement, false, null);
        try {
            // Column indexes are found by name once, before reading, and getColumnIndexOrThrow
            // throws if the result lacks any of the four columns.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "event");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "attempt_number");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "is_sending");
            if (cursor.moveToFirst()) {
                // A NULL event column reaches fromByteArray as null.
                byte[] eventBytes = cursor.isNull(columnIndexOrThrow) ? null : cursor.getBlob(columnIndexOrThrow);
                this.dao.converter.getClass();
                // Decoding can throw InvalidProtocolBufferException, which propagates out of call
                // after the finally block runs.
                InternalEvent eventPayload = EventSerializerKt.fromByteArray(eventBytes);
                long j = cursor.getLong(columnIndexOrThrow2);
                long j2 = cursor.getLong(columnIndexOrThrow3);
                // Any non-zero stored value counts as sending, so both 1 and 2 read as true.
                boolean isSending = cursor.getInt(columnIndexOrThrow4) != 0;
                commonEventEntity = new CommonEventEntity(eventPayload, j, j2, isSending);
            } else {
                commonEventEntity = null;
            }
            return commonEventEntity;
        } finally {
            cursor.close();
            this._statement.release();
        }
    }
}
