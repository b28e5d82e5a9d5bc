/*
 * Implements the common_events data-access object on Room, returning each result through a Kotlin
 * Continuation. Writes run through CoroutinesRoom.execute as a transaction, each in its own
 * callable or lambda that holds this DAO and reaches its database, converter and adapters. Reads
 * acquire a RoomSQLiteQuery, bind arguments and hand it to a callable that runs it on the same
 * database. Multi-step operations run the CommonEventDao interface's default implementations,
 * given this DAO, inside RoomDatabaseKt.withTransaction, so every call they make shares one
 * transaction. getEventCountFlow instead builds a Flow that re-queries whenever common_events
 * changes.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import kotlin.coroutines.Continuation;
import androidx.room.util.DBUtil;
import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.functions.Function1;
import java.util.concurrent.Callable;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class CommonEventDao2 implements CommonEventDao {
    /**
     * Read directly by the callables built here, which run their queries and transactions on it.
     */
    public final RoomDatabase database;
    /**
     * One converter per DAO; callables such as ErrorEventQueryCallable reach it through this field
     * when decoding event blobs.
     */
    public final EventSerializerKt converter = new EventSerializerKt();
    public final CommonEventInsertAdapter insertionAdapter;
    public final CommonEventDeleteAdapter deleteAdapter;
    public final CommonEventUpdateAdapter updateAdapter;
    public final ResetSendingStatusQuery clearAdapter;

    public CommonEventDao2(AnalyticsDatabase database) {
        this.database = database;
        this.insertionAdapter = new CommonEventInsertAdapter(this, database);
        this.deleteAdapter = new CommonEventDeleteAdapter(database);
        this.updateAdapter = new CommonEventUpdateAdapter(this, database);
        this.clearAdapter = new ResetSendingStatusQuery(database);
        new CommonEventsDeleteAdapter(database);
    }

    // Lets the transaction blocks reach the interface's default implementations.
    public static Object accessInsertEventWithLimit(CommonEventDao2 dao, CommonEventEntity event, int limit, Continuation continuation) {
        return dao.insertEventWithLimitDefault(event, limit, continuation);
    }

    public static Object accessGetSendingEventsWithLimit(CommonEventDao2 dao, int limit, Continuation continuation) {
        return dao.getSendingEventsWithLimitDefault(limit, continuation);
    }

    public static Object accessDeleteAndReturnEventWithSmallestId(CommonEventDao2 dao, Continuation continuation) {
        return dao.deleteAndReturnEventWithSmallestIdDefault(continuation);
    }

    @Override
    public final Object replaceEvent(
            CommonEventEntity event, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true,
                new InsertCommonEventCallable(this, event),
                continuation);
    }

    @Override
    public final Object insertEvent(
            CommonEventEntity event, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true,
                new SaveCommonEventCallable(this, event),
                continuation);
    }

    @Override
    public final Object markEventsSent(
            ArrayList ids, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true,
                new MarkEventsSentCallable(this, ids),
                continuation);
    }

    @Override
    public final Object insertEventWithLimit(
            CommonEventEntity event, int limit, Continuation continuation) {
        // The lambda receives the transaction's own continuation c, not the caller's, so the
        // default body's reads and writes commit or roll back together.
        return RoomDatabaseKt.withTransaction(
                this.database,
                (Function1<Continuation<? super HashMap<String, Integer>>, Object>) c -> accessInsertEventWithLimit(this, event, limit, c),
                continuation);
    }

    private Object insertEventWithLimitDefault(CommonEventEntity event, int limit, Continuation continuation) {
        // Passing this DAO into the default body means every DAO call it makes lands back on the
        // Room-backed methods of this class.
        return CommonEventDao.DefaultImpls.insertEventWithLimit(this, event, limit, continuation);
    }

    @Override
    public final Object getSendingEventsWithLimit(
            int limit, Continuation continuation) {
        return RoomDatabaseKt.withTransaction(
                this.database,
                (Function1<Continuation<? super List<CommonEventEntity>>, Object>) c -> accessGetSendingEventsWithLimit(this, limit, c),
                continuation);
    }

    private Object getSendingEventsWithLimitDefault(int limit, Continuation continuation) {
        return CommonEventDao.DefaultImpls.getSendingEventsWithLimit(this, limit, continuation);
    }

    @Override
    public final Object deleteAndReturnEventWithSmallestId(Continuation continuation) {
        return RoomDatabaseKt.withTransaction(
                this.database,
                (Function1<Continuation<? super CommonEventEntity>, Object>) c -> accessDeleteAndReturnEventWithSmallestId(this, c),
                continuation);
    }

    private Object deleteAndReturnEventWithSmallestIdDefault(Continuation continuation) {
        return CommonEventDao.DefaultImpls.deleteAndReturnEventWithSmallestId(this, continuation);
    }

    @Override
    public final Object deleteEvent(CommonEventEntity entity, Continuation continuation) {
        // The explicit begin, setTransactionSuccessful and end mean the delete commits only if
        // handle returns normally, and rolls back if it throws.
        return CoroutinesRoom.execute(this.database, true, () -> {
            database.beginTransaction();
            try {
                deleteAdapter.handle(entity);
                database.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    @Override
    public final Object resetSendingState(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true,
                new ResetSendingStatusCallable(this),
                continuation);
    }

    @Override
    public final Object getEventsByLimit(int limit, Continuation continuation) {
        // Selects only rows not yet marked as sending, lowest id first; for example, a limit of 50
        // yields at most the 50 lowest-id unsent rows.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM common_events WHERE is_sending = 0 ORDER BY id ASC LIMIT ?", 1);
        query.bindLong(1, limit);
        // The cancellation signal lets a cancelled coroutine abort the running query.
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new ErrorEventsLoader(this, query), continuation);
    }

    @Override
    public final Flow getEventCountFlow() {
        // Counts only unsent rows, unlike getEventCount, which counts every row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM common_events WHERE is_sending = 0", 0);
        RoomDatabase db = this.database;
        // Naming common_events makes createFlow run the callable again and emit a new count
        // whenever that table is invalidated.
        String[] tableNames = {"common_events"};
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                Cursor cursor = DBUtil.query(CommonEventDao2.this.database, query, false, null);
                try {
                    // COUNT(*) always returns exactly one non-null row, so this yields an Integer
                    // in practice, 0 for an empty table.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                }
            }

            // The query is reused on every call and released only when this callable is finalized.
            @Override
            public final void finalize() {
                query.release();
            }
        };
        return CoroutinesRoom.createFlow(db, false, tableNames, callable);
    }

    @Override
    public final Object getEventCount(Continuation continuation) {
        // Counts every row whatever its is_sending value, so it can exceed the flow's count.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM common_events", 0);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new CommonEventCountCallable(this, query), continuation);
    }

    @Override
    public final Object getEventWithSmallestId(Continuation continuation) {
        // On an empty table MIN(id) is NULL, no row matches, and ErrorEventQueryCallable returns
        // null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM common_events WHERE id = (SELECT MIN(id) FROM common_events)", 0);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new ErrorEventQueryCallable(this, query), continuation);
    }

    @Override
    public final Object updateSendingState(
            ArrayList ids, Continuation continuation) {
        // MarkEventsSendingCallable sets is_sending = 1 on exactly these ids in one UPDATE.
        return CoroutinesRoom.execute(this.database, true,
                new MarkEventsSendingCallable(this, ids),
                continuation);
    }

    @Override
    public final Object deleteEvents(
            ArrayList ids, Continuation continuation) {
        // The id list goes to DeleteCommonEventsByIdsCallable, which runs inside a write
        // transaction.
        return CoroutinesRoom.execute(this.database, true,
                new DeleteCommonEventsByIdsCallable(this, ids),
                continuation);
    }
}
