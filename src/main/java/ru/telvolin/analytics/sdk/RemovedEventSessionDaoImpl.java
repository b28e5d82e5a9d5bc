package ru.telvolin.analytics.sdk;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.work.B_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

/**
 * The adapters are built once per DAO and reused for every write.
 */
public final class RemovedEventSessionDaoImpl implements SessionRemovedEventDao {

    public final RoomDatabase database;

    public final RemovedEventSessionInsertAdapter insertAdapter;

    public final RemovedEventSessionUpdateAdapter updateAdapter;

    public RemovedEventSessionDaoImpl(AnalyticsDatabase db) {
        database = db;
        insertAdapter = new RemovedEventSessionInsertAdapter(db);
        updateAdapter = new RemovedEventSessionUpdateAdapter(db);
    }

    /**
     * These static helpers let the lambdas below reach the private default-implementation calls.
     */
    public static Object runIncrementRemovedCount(RemovedEventSessionDaoImpl dao, String sessionId, int count,
            Continuation $completion) {
        return dao.callDefaultIncrementRemovedCount(sessionId, count, $completion);
    }

    public static Object runInsertAll(RemovedEventSessionDaoImpl dao, List entities, Continuation $completion) {
        return dao.callDefaultInsertAll(entities, $completion);
    }

    @Override
    public Object upsertSession(final SessionWithRemovedEventEntity entity, ContinuationImpl $completion) {
        return B_2.w(database, new UpsertRemovedEventSessionCallable(RemovedEventSessionDaoImpl.this, entity), $completion);
    }

    @Override
    public Object updateRemovedCount(final SessionWithRemovedEventEntity entity,
            RemovedCountUpdateContinuation $completion) {
        return B_2.w(database, new UpdateRemovedEventSessionCallable(RemovedEventSessionDaoImpl.this, entity), $completion);
    }

    @Override
    public Object incrementRemovedCount(final String sessionId, final int count,
            RemovedCountIncrementContinuation $completion) {
        // The lambda forwards the continuation it receives, not $completion, to the default
        // implementation.
        return com.bumptech.glide.e_2.P(database, (Function1<Continuation, Object>) continuation -> runIncrementRemovedCount(this, sessionId, count, continuation), $completion);
    }

    // Runs the interface's default implementation inside the transaction.
    private Object callDefaultIncrementRemovedCount(String sessionId, int count, Continuation $completion) {
        return SessionRemovedEventDao.DefaultImpls.incrementRemovedCount(this, sessionId, count, $completion);
    }

    @Override
    public Object insertAll(final ArrayList entities,
            SessionsInsertContinuation $completion) {
        return com.bumptech.glide.e_2.P(database, (Function1<Continuation, Object>) continuation -> runInsertAll(this, entities, continuation), $completion);
    }

    // Runs the interface's default implementation inside the transaction.
    private Object callDefaultInsertAll(List entities, Continuation $completion) {
        return SessionRemovedEventDao.DefaultImpls.insertAll(this, entities, $completion);
    }

    @Override
    public Object countAll(SessionsLoadContinuation $completion) {
        // Selects every column of every row, not a single count value.
        final String _sql = "SELECT * FROM session_with_removed_event";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(0, _sql);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return B_2.v(database, _cancellationSignal, new RemovedEventSessionsCallable(RemovedEventSessionDaoImpl.this, _statement), $completion);
    }

    @Override
    public Object findSessionById(final String sessionId,
            ContinuationImpl $completion) {
        final String _sql = "SELECT * FROM session_with_removed_event WHERE sessionId =?";
        // The 1 matches the single ? in the SQL, which is bound at index 1 below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(1, _sql);
        int _argIndex = 1;
        // A null sessionId is bound as SQL NULL. "sessionId = NULL" matches no row, so null finds
        // nothing.
        if (sessionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sessionId);
        }
        // Each call gets its own CancellationSignal, so cancelling one query leaves others
        // running.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return B_2.v(database, _cancellationSignal, new RemovedEventSessionByIdCallable(RemovedEventSessionDaoImpl.this, _statement), $completion);
    }
}
