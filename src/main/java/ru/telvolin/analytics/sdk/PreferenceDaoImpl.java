package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.work.B_2;

import java.util.concurrent.Callable;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

import zb.r_2;

/**
 * Room-backed store for the single preference row.
 */
public final class PreferenceDaoImpl implements PreferenceStore {
    public final RoomDatabase database;

    public final PreferenceInsertAdapter insertAdapter;

    public PreferenceDaoImpl(final AnalyticsDatabase database) {
        this.database = database;
        this.insertAdapter = new PreferenceInsertAdapter(database);
        new PreferenceUpdateAdapter(database);
        new DeletePreferenceQuery(database);
    }

    @Override
    public final Object insertPreference(DbSettingsEntity entity, Db.d_2 continuation) {
        // The insert runs inside its own transaction.
        return B_2.w(database, new Callable() {
                    @Override
                    public final Object call() {
                        database.beginTransaction();
                        try {
                            insertAdapter.insert(entity);
                            // Only reached if insert does not throw. Otherwise endTransaction
                            // rolls the insert back.
                            database.setTransactionSuccessful();
                            return r_2.a;
                        } finally {
                            database.endTransaction();
                        }
                    }
                },
                continuation);
    }

    @Override
    public final DbSettingsEntity getPreference() {
        // LIMIT 1 means only the first row is ever read, even if the table holds more.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(0, "SELECT * FROM preference LIMIT 1");
        // This is a blocking read and must not run inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = l4.c_2.D(database, _statement, false);
        try {
            // Columns are looked up by name, so column order in the table does not matter.
            final int _cursorIndexOfId = d4.s_2.B(_cursor, "id");
            final int _cursorIndexOfCookieMatchingMaid = d4.s_2.B(_cursor, "cookieMatchingMaId");
            final DbSettingsEntity _result;
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpCookieMatchingMaid;
                // The cookieMatchingMaId column is nullable, and a NULL value is kept as null.
                if (_cursor.isNull(_cursorIndexOfCookieMatchingMaid)) {
                    _tmpCookieMatchingMaid = null;
                } else {
                    _tmpCookieMatchingMaid = _cursor.getString(_cursorIndexOfCookieMatchingMaid);
                }
                // Constructor order is (cookieMatchingMaId, id).
                _result = new DbSettingsEntity( _tmpCookieMatchingMaid,  _tmpId);
            } else {
                // An empty table gives null, not an entity with default values.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and statement are released even when reading throws.
            _cursor.close();
            _statement.release();
        }
    }
}
