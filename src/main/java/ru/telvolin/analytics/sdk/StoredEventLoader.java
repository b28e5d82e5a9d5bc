/*
 * Runs a prepared Room query and turns its first row into an EcommerceEventEntity. Along the way
 * it decodes the event column from protobuf bytes, reads id and attempt_number as longs and maps
 * is_sending from an integer to a boolean. The cursor is closed and the query released whether or
 * not decoding succeeds.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.google.protobuf.InvalidProtocolBufferException;

import android.database.Cursor;



import java.util.concurrent.Callable;

public final class StoredEventLoader implements Callable<Object> {
    public final RoomSQLiteQuery query;

    public final EcommerceEventDaoImpl dao;

    public StoredEventLoader(EcommerceEventDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final EcommerceEventEntity call() throws InvalidProtocolBufferException {
        final StoredEventLoader _this = this;
        EcommerceEventEntity _result = null;
        // Passes false for copying and no cancellation signal, so the cursor is read directly and
        // the query cannot be cancelled from here.
        final Cursor _cursor = DBUtil.query(dao.database, _this.query, false, null);
        try {
            // Each lookup throws if the column is absent, so the query must select all four of
            // event, id, attempt_number and is_sending.
            final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAttemptNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "attempt_number");
            final int _cursorIndexOfIsSending = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sending");
            // An empty result leaves _result null; rows after the first are ignored.
            if (_cursor.moveToFirst()) {
                byte[] _tmpProto;
                // A NULL blob is passed on to fromProtoBytes as a null array rather than being
                // skipped.
                if (!_cursor.isNull(_cursorIndexOfEvent)) {
                    _tmpProto = _cursor.getBlob(_cursorIndexOfEvent);
                } else {
                    _tmpProto = null;
                }
                final InternalEvent _tmpEvent = EventSerializerKt.fromProtoBytes(_tmpProto);
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpAttemptNumber = _cursor.getLong(_cursorIndexOfAttemptNumber);
                final boolean _tmpIsSending;
                final int _tmp = _cursor.getInt(_cursorIndexOfIsSending);
                // Any nonzero integer reads as true, for example 1 or 2, and 0 reads as false.
                _tmpIsSending = _tmp != 0;
                _result = new EcommerceEventEntity(_tmpEvent,_tmpId,_tmpAttemptNumber,_tmpIsSending);
            }
        } finally {
            _cursor.close();
            // Release returns the query to Room's pool, so this loader must not be called twice
            // with the same query.
            _this.query.release();
        }
        return _result;
    }
}
