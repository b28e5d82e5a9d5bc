/*
 * Room DAO implementation for the error_events table. Each operation wraps a query or statement in
 * a Callable and passes it to CoroutinesRoom.execute, which runs it on Room's executor and resumes
 * the caller's continuation. Reads pass false with a CancellationSignal, and every write passes
 * true. observeErrorEvents instead returns a Flow that re-runs a count query whenever error_events
 * changes. The constructor builds all adapters and statements once against one database, and two
 * interface default bodies run inside RoomDatabaseKt.withTransaction through static bridge
 * methods.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import kotlin.coroutines.Continuation;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;
import android.os.CancellationSignal;


import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import java.util.concurrent.Callable;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class ErrorEventDaoImpl implements ErrorEventDao {

    public final ErrorEventInsertionAdapter insertAdapter;
    public final ErrorEventUpdateAdapter deleteAdapter;
    public final ResetSendingStatement markSendingStatement;
    public final ErrorEventDeleteOldest deleteAllStatement;
    public final ErrorEventDeleteAll clearStatement;
    public final EventSerializerKt converters;
    /**
     * DeleteEventsByIdsCallable and MarkEventsAsSendingCallable compile their SQL directly against
     * this field.
     */
    public final RoomDatabase database;

    public ErrorEventDaoImpl(AnalyticsDatabase __db) {
        // These two fields are set before any adapter is built, because the adapters receive this
        // DAO while its constructor is still running.
        this.converters = new EventSerializerKt();
        this.database = __db;
        this.insertAdapter = new ErrorEventInsertionAdapter(this, __db);
        this.deleteAdapter = new ErrorEventUpdateAdapter(this, __db);
        this.markSendingStatement = new ResetSendingStatement(__db);
        this.deleteAllStatement = new ErrorEventDeleteOldest(__db);
        this.clearStatement = new ErrorEventDeleteAll(__db);
    }

    // Entry points for the transaction lambdas, which run the interface's default bodies.
    public static Object runUpdateEventAttemptsDefault(ErrorEventDaoImpl dao, ErrorEventEntity event, int attemptNumber, Continuation continuation) {
        // Call chain: the lambda in insertWithLimitDefault calls this, which calls
        // updateEventAttemptsDefault, which runs ErrorEventDao.DefaultImpls.insertWithLimitDefault
        // with the same event and attempt number.
        return dao.updateEventAttemptsDefault(event, attemptNumber, continuation);
    }

    public static Object runClearAllDefault(ErrorEventDaoImpl dao, Continuation continuation) {
        // Call chain: the lambda in getSendingEventsDefault calls this, which calls
        // clearAllDefault, which runs ErrorEventDao.DefaultImpls.getSendingEventsDefault. The
        // interface body therefore runs inside that transaction.
        return dao.clearAllDefault(continuation);
    }

    @Override
    public final Object updateEvents(List list, Continuation continuation) {
        // Passing true makes Room run the callable on its transaction executor, which every write
        // in this class does.
        return CoroutinesRoom.execute(database, true, new HandleMultipleCallable(this, list), continuation);
    }

    @Override
    public final Object getSendingEvents(Continuation continuation) {
        // Returns only rows not yet marked as sending, with the oldest id first. The 0 is the
        // number of bound parameters.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM error_events WHERE is_sending = 0 ORDER BY id ASC", 0);
        // The signal lets a cancelled coroutine cancel the running query.
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, new EventsQueryCallable(this, statement), continuation);
    }

    private Object clearAllDefault(Continuation continuation) {
        // Runs the interface's default getSendingEventsDefault body, and only runClearAllDefault
        // calls it.
        return ErrorEventDao.DefaultImpls.getSendingEventsDefault(this, continuation);
    }

    private Object updateEventAttemptsDefault(ErrorEventEntity event, int attemptNumber, Continuation continuation) {
        return ErrorEventDao.DefaultImpls.insertWithLimitDefault(this, event, attemptNumber, continuation);
    }

    @Override
    public final Object countEvents(Continuation continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM error_events", 0);
        CancellationSignal signal = new CancellationSignal();
        // COUNT(*) here covers rows in both sending states, unlike the count in
        // observeErrorEvents.
        return CoroutinesRoom.execute(database, false, signal, new SingleIntQueryCallable(this, statement), continuation);
    }

    @Override
    public final Object deleteOldestEvent(Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new ClearSecondaryTableCallable(this), continuation);
    }

    @Override
    public final Object deleteSentEvents(List list, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new DeleteEventsByIdsCallable(this, list), continuation);
    }

    @Override
    public final Object markAsSending(List list, Continuation continuation) {
        // Setting is_sending to 1 takes these rows out of getSendingEvents and out of the observed
        // count, because both filter on is_sending = 0.
        return CoroutinesRoom.execute(database, true, new MarkEventsAsSendingCallable(this, list), continuation);
    }

    @Override
    public final Flow observeErrorEvents() {
        // Counts only the rows still waiting to be sent.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM error_events WHERE is_sending = 0", 0);
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                // The cursor is read directly, with no copy and no cancellation signal.
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // An empty cursor or a NULL cell yields null. COUNT(*) always returns exactly
                    // one non-null row, so in practice the Flow emits an Integer.
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(0)) {
                            return Integer.valueOf(cursor.getInt(0));
                        }
                        return null;
                    }
                    return null;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public final void finalize() {
                statement.release();
            }
        };
        // Room's invalidation tracker re-runs the callable whenever error_events is written. false
        // means the query is not run inside a transaction.
        return CoroutinesRoom.createFlow(database, false, new String[]{"error_events"}, callable);
    }

    @Override
    public final Object insertEvent(ErrorEventEntity event, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new InsertAndReturnIdCallable(this, event), continuation);
    }

    @Override
    public final Object getSendingEventsDefault(Continuation continuation) {
        // withTransaction makes every DAO call the default body makes join one transaction. That
        // transaction commits only if the lambda completes without throwing.
        return RoomDatabaseKt.withTransaction(database, (Function1<Continuation<? super List<ErrorEventEntity>>, Object>) c -> runClearAllDefault(this, c), continuation);
    }

    @Override
    public final Object clearEvents(Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new ClearCommonEventsCallable(this), continuation);
    }

    @Override
    public final Object insertWithLimitDefault(final ErrorEventEntity event, final int attemptNumber, Continuation continuation) {
        // event and attemptNumber are captured and passed unchanged to the default body inside the
        // transaction.
        return RoomDatabaseKt.withTransaction(database, (Function1<Continuation<? super kotlin.Unit>, Object>) c -> runUpdateEventAttemptsDefault(this, event, attemptNumber, c), continuation);
    }

    @Override
    public final Object resetSendingState(Continuation continuation) {
        // Unlike the other writes, this callable is built from the database and the prepared
        // statement rather than from the DAO.
        return CoroutinesRoom.execute(database, true, new ResetSendingStatusCallable(database, markSendingStatement), continuation);
    }
}
