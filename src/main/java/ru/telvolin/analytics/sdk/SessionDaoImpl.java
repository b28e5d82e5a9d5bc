/*
 * Room DAO for the session table. Inserts go through InsertSessionCallable in a transaction.
 * getLastSession runs a pooled, cancellable query through LastSessionCallable, which reads only
 * the newest row.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class SessionDaoImpl implements SessionDao {

    public final RoomDatabase database;

    public final SessionInsertAdapter insertAdapter;

    public SessionDaoImpl(AnalyticsDatabase db) {
        database = db;
        insertAdapter = new SessionInsertAdapter(db);
        // Builds a DeleteSessionQuery for this database without storing a reference to it.
        new DeleteSessionQuery(db);
    }

    @Override
    public Object insert(final SessionEntity session, Continuation $completion) {
        return CoroutinesRoom.execute(database, true,
            new InsertSessionCallable(this, session),
            $completion);
    }

    @Override
    public Object getLastSession(Continuation $completion) {
        // Descending order by sessionIndex with LIMIT 1 picks the row with the highest index; an
        // empty table yields null through LastSessionCallable.
        final String _sql = "SELECT * FROM session ORDER BY sessionIndex DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal,
                new LastSessionCallable(this, _statement), $completion);
    }
}
