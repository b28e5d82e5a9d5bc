/*
 * Room DAO for session_with_removed_event rows. Upsert and delete hand their callables to
 * CoroutinesRoom.execute in transaction mode. incrementRemovedCount and insertAll wrap the
 * interface's default implementations in withTransaction, so everything those implementations do
 * commits or rolls back as one unit. countAll and findSessionById acquire pooled queries and pass
 * them, with a cancellation signal, to RemovedEventSessionsCallable; the boolean argument is true
 * only for the by-id lookup.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class RemovedEventSessionDaoImpl implements SessionRemovedEventDao {

    public final RoomDatabase database;

    public final SessionRemovedEventInsertAdapter insertAdapter;

    public final SessionWithRemovedEventDeleteAdapter deleteAdapter;

    public RemovedEventSessionDaoImpl(AnalyticsDatabase db) {
        database = db;
        insertAdapter = new SessionRemovedEventInsertAdapter(db);
        deleteAdapter = new SessionWithRemovedEventDeleteAdapter(db);
    }

    /**
     * Static bridges let the transaction lambdas reach the private wrappers; the DAO is passed in
     * explicitly.
     */
    public static Object runIncrementRemovedCount(RemovedEventSessionDaoImpl dao, String sessionId, int count,
            Continuation $completion) {
        return dao.callDefaultIncrementRemovedCount(sessionId, count, $completion);
    }

    public static Object runInsertAll(RemovedEventSessionDaoImpl dao, List entities, Continuation $completion) {
        return dao.callDefaultInsertAll(entities, $completion);
    }

    @Override
    public Object upsertSession(final SessionWithRemovedEventEntity entity, Continuation $completion) {
        // The true flag makes Room run the callable inside a transaction.
        return CoroutinesRoom.execute(database, true, new InsertSessionCallable2(this, entity), $completion);
    }

    @Override
    public Object deleteSession(final SessionWithRemovedEventEntity entity,
            Continuation $completion) {
        // Also runs in a transaction, through a separate delete callable.
        return CoroutinesRoom.execute(database, true, new DeleteSessionCallable(this, entity), $completion);
    }

    @Override
    public Object incrementRemovedCount(final String sessionId, final int count,
            Continuation $completion) {
        // withTransaction runs the lambda inside a transaction and gives it its own continuation,
        // which is passed down to the default implementation.
        return RoomDatabaseKt.withTransaction(database, (Function1<Continuation, Object>) continuation -> runIncrementRemovedCount(this, sessionId, count, continuation), $completion);
    }

    // Runs the interface's default implementation inside the transaction.
    private Object callDefaultIncrementRemovedCount(String sessionId, int count, Continuation $completion) {
        return SessionRemovedEventDao.DefaultImpls.incrementRemovedCount(this, sessionId, count, $completion);
    }

    @Override
    public Object insertAll(final List entities,
            Continuation $completion) {
        // Same pattern as incrementRemovedCount: the default insertAll runs entirely inside one
        // transaction.
        return RoomDatabaseKt.withTransaction(database, (Function1<Continuation, Object>) continuation -> runInsertAll(this, entities, continuation), $completion);
    }

    // Runs the interface's default implementation inside the transaction.
    private Object callDefaultInsertAll(List entities, Continuation $completion) {
        return SessionRemovedEventDao.DefaultImpls.insertAll(this, entities, $completion);
    }

    @Override
    public Object countAll(Continuation $completion) {
        // Selects every column of every row rather than COUNT(*); RemovedEventSessionsCallable
        // decides what is returned.
        final String _sql = "SELECT * FROM session_with_removed_event";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The signal lets Room cancel the query if the calling coroutine is cancelled; false means
        // no transaction.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new RemovedEventSessionsCallable(this, _statement, false), $completion);
    }

    @Override
    public Object findSessionById(final String sessionId,
            Continuation $completion) {
        final String _sql = "SELECT * FROM session_with_removed_event WHERE sessionId =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id is bound as SQL NULL, and because = NULL never matches in SQL, that lookup
        // finds no rows.
        if (sessionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sessionId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The true flag is the only difference from the callable that countAll builds.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new RemovedEventSessionsCallable(this, _statement, true), $completion);
    }
}
