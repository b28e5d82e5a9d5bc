/*
 * Reads and writes preference rows: insertPreference stores an entity through Room's coroutine
 * executor inside a transaction, and getPreference reads the first row synchronously on the
 * caller's thread. Both paths share one database handle.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

import kotlin.Unit;

public final class PreferenceDaoImpl implements PreferenceStore {
    public final RoomDatabase database;

    public final PreferenceInsertAdapter insertAdapter;

    /**
     * The insert adapter is built once against this database and reused by every insertPreference
     * call.
     */
    public PreferenceDaoImpl(final AnalyticsDatabase database) {
        this.database = database;
        this.insertAdapter = new PreferenceInsertAdapter(database);
        new PreferenceUpdateAdapter(database);
        new DeletePreferenceQuery(database);
    }

    @Override
    public final Object insertPreference(DbSettingsEntity entity, Continuation continuation) {
        // With true, CoroutinesRoom.execute runs the callable in a transaction context and
        // completes the continuation with Unit; the inner begin, setTransactionSuccessful and end
        // make the insert all-or-nothing, rolling it back if insert throws.
        return CoroutinesRoom.execute(database, true, new Callable() {
                    @Override
                    public final Object call() {
                        database.beginTransaction();
                        try {
                            insertAdapter.insert(entity);
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                        }
                    }
                },
                continuation);
    }

    @Override
    public final DbSettingsEntity getPreference() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM preference LIMIT 1", 0);
        // Throws if the caller is inside a suspending Room transaction, because this read blocks
        // the calling thread.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCookieMatchingMaid = CursorUtil.getColumnIndexOrThrow(_cursor, "cookieMatchingMaId");
            final DbSettingsEntity _result;
            // Only the first row is read; an empty table returns null, and a NULL
            // cookieMatchingMaId maps to null rather than to an empty string.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpCookieMatchingMaid;
                if (_cursor.isNull(_cursorIndexOfCookieMatchingMaid)) {
                    _tmpCookieMatchingMaid = null;
                } else {
                    _tmpCookieMatchingMaid = _cursor.getString(_cursorIndexOfCookieMatchingMaid);
                }
                _result = new DbSettingsEntity(_tmpId, _tmpCookieMatchingMaid);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Cursor and statement are released even when a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }
}
