/*
 * Implements the e-commerce event DAO over Room's ecommerce_events table. Simple reads and writes
 * become a query or Callable run through CoroutinesRoom.execute. Compound operations (insert with
 * limit, fetching events being sent, deleting the oldest) wrap the interface's default logic in
 * RoomDatabaseKt.withTransaction, so the several DAO calls inside it see one consistent table. The
 * adapters and shared statements built in the constructor are reused by those paths for the life
 * of the instance.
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
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.functions.Function1;
import java.util.concurrent.Callable;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class EcommerceEventDaoImpl implements EcommerceEventDao {
    public final EventSerializerKt converter = new EventSerializerKt();
    public final RoomDatabase database;
    public final EcommerceEventInsertAdapter insertionAdapter;
    public final EcommerceEventDeleteAdapter deletionAdapter;
    public final EcommerceEventUpdateAdapter updateAdapter;
    public final DeleteEcommerceEventsQuery deleteAllAdapter;
    public final ResetSendingEventsQuery resetSendingQuery;

    /**
     * Every adapter is built once against the same database; the insert and update adapters also
     * receive this DAO.
     */
    public EcommerceEventDaoImpl(AnalyticsDatabase analyticsDatabase) {
        database = analyticsDatabase;
        insertionAdapter = new EcommerceEventInsertAdapter(this, analyticsDatabase);
        deletionAdapter = new EcommerceEventDeleteAdapter(analyticsDatabase);
        updateAdapter = new EcommerceEventUpdateAdapter(this, analyticsDatabase);
        deleteAllAdapter = new DeleteEcommerceEventsQuery(analyticsDatabase);
        resetSendingQuery = new ResetSendingEventsQuery(analyticsDatabase);
    }

    /**
     * These static entry points pass a Continuation argument. That type selects the private overloads
     * below, which run the interface default bodies, not the public overrides.
     */
    public static Object defaultDeleteAndReturnEventWithSmallestId(EcommerceEventDaoImpl dao, Continuation continuation) {
        return dao.deleteAndReturnEventWithSmallestIdDefault(continuation);
    }

    public static Object defaultInsertEventWithLimit(EcommerceEventDaoImpl dao, EcommerceEventEntity ecommerceEventEntity, int limit, Continuation continuation) {
        return dao.insertEventWithLimitDefault(ecommerceEventEntity, limit, continuation);
    }

    public static Object defaultGetSendingEventsWithLimit(EcommerceEventDaoImpl dao, int limit, Continuation continuation) {
        return dao.getSendingEventsWithLimitDefault(limit, continuation);
    }

    @Override
    public final Object insertEvent(EcommerceEventEntity ecommerceEventEntity, Continuation insertEventContinuation) {
        // The true argument asks CoroutinesRoom.execute to run the callable inside a transaction.
        return CoroutinesRoom.execute(this.database, true, new InsertSessionEventCallable(this, ecommerceEventEntity), insertEventContinuation);
    }

    @Override
    public final Object deleteEvent(EcommerceEventEntity ecommerceEventEntity, Continuation eventContinuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteCallable(this, ecommerceEventEntity), eventContinuation);
    }

    @Override
    public final Object deleteEventsByIds(ArrayList list, Continuation removeByIdsContinuation2) {
        // Builds one placeholder per id, so [4, 8] gives IN (?,?), binds them from index 1 and
        // runs the delete in its own transaction.
        return CoroutinesRoom.execute(this.database, true, () -> {
            StringBuilder sql = new StringBuilder("DELETE FROM ecommerce_events WHERE id IN (");
            androidx.room.util.StringUtil.appendPlaceholders(sql, list.size());
            androidx.sqlite.db.SupportSQLiteStatement statement = database.compileStatement(sql.append(")").toString());
            for (int i = 0; i < list.size(); i++) {
                // Each element is cast to Long and unboxed, so a null element throws
                // NullPointerException while binding, before any row is deleted.
                statement.bindLong(i + 1, (Long) list.get(i));
            }
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, removeByIdsContinuation2);
    }

    @Override
    public final Object insertEventWithLimit(EcommerceEventEntity ecommerceEventEntity, int limit, Continuation insertWithLimitContinuation) {
        // The lambda goes through the static default entry point, so the interface's default
        // insert-with-limit logic and every DAO call it makes run inside one Room transaction.
        return RoomDatabaseKt.withTransaction(this.database, (Function1<Continuation<? super HashMap<String, Integer>>, Object>) c -> defaultInsertEventWithLimit(this, ecommerceEventEntity, limit, c), insertWithLimitContinuation);
    }

    // Interface default implementation, run by the public overload inside a transaction
    private Object insertEventWithLimitDefault(EcommerceEventEntity ecommerceEventEntity, int limit, Continuation continuation) {
        return EcommerceEventDao.DefaultImpls.insertEventWithLimit(this, ecommerceEventEntity, limit, continuation);
    }

    @Override
    public final Object getSendingEventsWithLimit(int limit, Continuation sendingEventsContinuation) {
        // Same pattern: the default logic for reading events being sent runs as a single
        // transaction.
        return RoomDatabaseKt.withTransaction(this.database, (Function1<Continuation<? super List<EcommerceEventEntity>>, Object>) c -> defaultGetSendingEventsWithLimit(this, limit, c), sendingEventsContinuation);
    }

    // Interface default implementation, run by the public overload inside a transaction
    private Object getSendingEventsWithLimitDefault(int limit, Continuation continuation) {
        return EcommerceEventDao.DefaultImpls.getSendingEventsWithLimit(this, limit, continuation);
    }

    @Override
    public final Object deleteAndReturnEventWithSmallestId(Continuation insertEventContinuation) {
        // Reading the smallest-id row and deleting it happen in one transaction, so no other write
        // can slip in between.
        return RoomDatabaseKt.withTransaction(this.database, (Function1<Continuation<? super EcommerceEventEntity>, Object>) c -> defaultDeleteAndReturnEventWithSmallestId(this, c), insertEventContinuation);
    }

    // Interface default implementation, run by the public overload inside a transaction
    private Object deleteAndReturnEventWithSmallestIdDefault(Continuation continuation) {
        return EcommerceEventDao.DefaultImpls.deleteAndReturnEventWithSmallestId(this, continuation);
    }

    @Override
    public final Object deleteAll(Continuation sentEventsContinuation) {
        // Runs the clear callable as a write inside a transaction.
        return CoroutinesRoom.execute(this.database, true, new ClearPrimaryTableCallable(this), sentEventsContinuation);
    }

    @Override
    public final Object getNotSendingEventsWithLimit(int limit, Continuation eventsContinuation) {
        // Selects rows not yet marked as sending, lowest id first, capped by limit; with limit 10
        // and 25 waiting rows, the 10 smallest ids come back.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM ecommerce_events WHERE is_sending = 0 ORDER BY id ASC LIMIT ?", 1);
        statement.bindLong(1, limit);
        CancellationSignal signal = new CancellationSignal();
        // false means no transaction; the CancellationSignal lets Room abort the query if the
        // coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, signal, new EcommerceEventsQueryCallable(this, statement), eventsContinuation);
    }

    @Override
    public final Flow observeNotSendingEventCount() {
        // The query is acquired once and shared by every run of the flow, so it is released in
        // finalize rather than after each call.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ecommerce_events WHERE is_sending = 0", 0);
                String[] tableNames = {"ecommerce_events"};
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                Cursor cursor = DBUtil.query(EcommerceEventDaoImpl.this.database, statement, false, null);
                try {
                    // null only for an empty cursor or a NULL value; COUNT(*) gives 0 for an empty
                    // table.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public final void finalize() {
                statement.release();
            }
        };
        // createFlow re-runs the callable whenever ecommerce_events changes and emits the new
        // count.
        return CoroutinesRoom.createFlow(database, false, tableNames, callable);
    }

    @Override
    public final Object getEventCount(Continuation continuation) {
        // Counts all rows, whether sending or not.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ecommerce_events", 0);
        CancellationSignal signal = new CancellationSignal();
        // The count callable releases this query after its single run.
        return CoroutinesRoom.execute(this.database, false, signal, new CountEcommerceEventsCallable(this, statement), continuation);
    }

    @Override
    public final Object getEventWithSmallestId(Continuation eventContinuation) {
        // The subquery picks the minimum id, so at most the single smallest-id row matches, and
        // none on an empty table.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM ecommerce_events WHERE id = (SELECT MIN(id) FROM ecommerce_events)", 0);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new StoredEventLoader(this, statement), eventContinuation);
    }

    @Override
    public final Object markEventsSending(ArrayList list, Continuation eventsContinuation) {
        // Runs as a write inside a transaction.
        return CoroutinesRoom.execute(this.database, true, new MarkEventsSendingCallable2(this, list), eventsContinuation);
    }

    @Override
    public final Object updateEvents(ArrayList list, Continuation updateEventsContinuation) {
        // Runs the list write as one transaction.
        return CoroutinesRoom.execute(this.database, true, new BulkInsertCallable(this, list), updateEventsContinuation);
    }

    @Override
    public final Object resetSendingState(Continuation continuation) {
        // Hands the database and the shared reset statement straight to the callable rather than
        // passing this DAO.
        return CoroutinesRoom.execute(database, true, new ResetSendingStatusCallable(database, resetSendingQuery), continuation);
    }
}
