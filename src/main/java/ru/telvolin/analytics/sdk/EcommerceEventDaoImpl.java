package ru.telvolin.analytics.sdk;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.E_2;
import androidx.work.B_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

/**
 * DAO for ecommerce_events. Each query builds its own statement per call, and the statement is
 * released by the callable that runs it.
 */
public final class EcommerceEventDaoImpl implements EcommerceEventDao {
    public final EventSerializerKt converter = new EventSerializerKt();
    public final androidx.room.x_2 __db;
    public final EcommerceEventInsertAdapter __insertionAdapterOfEcommerceEventEntity;
    public final EcommerceEventDeleteAdapter __deletionAdapterOfEcommerceEventEntity;
    public final EcommerceEventUpdateAdapter __updateAdapterOfEcommerceEventEntity;
    public final EcommerceEventDeleteAllQuery __preparedStmtOfDeleteAll;

    public EcommerceEventDaoImpl(AnalyticsDatabase analyticsDatabase) {
        __db = analyticsDatabase;
        __insertionAdapterOfEcommerceEventEntity = new EcommerceEventInsertAdapter(this, analyticsDatabase);
        __deletionAdapterOfEcommerceEventEntity = new EcommerceEventDeleteAdapter(analyticsDatabase);
        __updateAdapterOfEcommerceEventEntity = new EcommerceEventUpdateAdapter(this, analyticsDatabase);
        __preparedStmtOfDeleteAll = new EcommerceEventDeleteAllQuery(analyticsDatabase);
        new EcommerceEventResetSendingQuery(analyticsDatabase);
    }

    /**
     * These static entry points pass a Db.d_2 argument. That type selects the private overloads
     * below, which run the interface default bodies, not the public overrides.
     */
    public static Object defaultDeleteAndReturnEventWithSmallestId(EcommerceEventDaoImpl dao, Db.d_2 continuation) {
        return dao.deleteAndReturnEventWithSmallestId(continuation);
    }

    public static Object defaultInsertEventWithLimit(EcommerceEventDaoImpl dao, EcommerceEventEntity ecommerceEventEntity, int limit, Db.d_2 continuation) {
        return dao.insertEventWithLimit(ecommerceEventEntity, limit, continuation);
    }

    public static Object defaultGetSendingEventsWithLimit(EcommerceEventDaoImpl dao, int limit, Db.d_2 continuation) {
        return dao.getSendingEventsWithLimit(limit, continuation);
    }

    @Override
    public final Object insertEvent(EcommerceEventEntity ecommerceEventEntity, InsertEventContinuation insertEventContinuation) {
        return B_2.w(this.__db, new InsertEcommerceEventCallable(this, ecommerceEventEntity), insertEventContinuation);
    }

    @Override
    public final Object deleteEvent(EcommerceEventEntity ecommerceEventEntity, EventContinuation eventContinuation) {
        return B_2.w(this.__db, new DeleteEcommerceEventCallable(this, ecommerceEventEntity), eventContinuation);
    }

    @Override
    public final Object deleteEventsByIds(ArrayList list, RemoveByIdsContinuation2 removeByIdsContinuation2) {
        return B_2.w(this.__db, new DeleteEventsByIdsCallable(this, list), removeByIdsContinuation2);
    }

    @Override
    public final Object insertEventWithLimit(EcommerceEventEntity ecommerceEventEntity, int limit, InsertWithLimitContinuation insertWithLimitContinuation) {
        return com.bumptech.glide.e_2.P(this.__db, new O.q0_2(this, ecommerceEventEntity, limit, 5), insertWithLimitContinuation);
    }

    // Interface default implementation, run by the public overload inside a transaction
    private Object insertEventWithLimit(EcommerceEventEntity ecommerceEventEntity, int limit, Db.d_2 continuation) {
        return EcommerceEventDao.DefaultImpls.insertEventWithLimit(this, ecommerceEventEntity, limit, continuation);
    }

    @Override
    public final Object getSendingEventsWithLimit(int limit, SendingEventsContinuation sendingEventsContinuation) {
        return com.bumptech.glide.e_2.P(this.__db, new Y.n_2(this, limit, 2), sendingEventsContinuation);
    }

    // Interface default implementation, run by the public overload inside a transaction
    private Object getSendingEventsWithLimit(int limit, Db.d_2 continuation) {
        return EcommerceEventDao.DefaultImpls.getSendingEventsWithLimit(this, limit, continuation);
    }

    @Override
    public final Object deleteAndReturnEventWithSmallestId(InsertEventContinuation insertEventContinuation) {
        return com.bumptech.glide.e_2.P(this.__db, new Ab.a_2(this, 21), insertEventContinuation);
    }

    // Interface default implementation, run by the public overload inside a transaction
    private Object deleteAndReturnEventWithSmallestId(Db.d_2 continuation) {
        return EcommerceEventDao.DefaultImpls.deleteAndReturnEventWithSmallestId(this, continuation);
    }

    @Override
    public final Object deleteAll(SentEventsContinuation sentEventsContinuation) {
        return B_2.w(this.__db, new ClearPrimaryTableCallable(this), sentEventsContinuation);
    }

    @Override
    public final Object getNotSendingEventsWithLimit(int limit, EventsContinuation eventsContinuation) {
        // Returns the oldest unsent rows first, ordered by id. In SQLite a negative LIMIT means
        // there is no upper bound.
        E_2 statement = E_2.a(1, "SELECT * FROM ecommerce_events WHERE is_sending = 0 ORDER BY id ASC LIMIT ?");
        statement.M(1, limit);
        CancellationSignal signal = new CancellationSignal();
        return B_2.v(this.__db, signal, new EcommerceEventsQueryCallable(this, statement), eventsContinuation);
    }

    @Override
    public final bc.i observeNotSendingEventCount() {
        // COUNT(*) always returns one non-null row, so the count is 0 for an empty table rather
        // than null.
        final E_2 statement = E_2.a(0, "SELECT COUNT(*) FROM ecommerce_events WHERE is_sending = 0");
        androidx.room.x_2 database = this.__db;
        String[] tableNames = {"ecommerce_events"};
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                Cursor cursor = l4.c_2.D(EcommerceEventDaoImpl.this.__db, statement, false);
                try {
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public final void finalize() {
                // Release is deferred until the callable is finalized, because call() reuses the
                // same statement.
                statement.release();
            }
        };
        androidx.room.f_2 flow = new androidx.room.f_2(database, tableNames, callable, null);
        return new G1.u_2(flow);
    }

    @Override
    public final Object getEventCount(Fb.c_2 continuation) {
        // One-shot statement: CountEcommerceEventsCallable releases it after its single run.
        E_2 statement = E_2.a(0, "SELECT COUNT(*) FROM ecommerce_events");
        CancellationSignal signal = new CancellationSignal();
        return B_2.v(this.__db, signal, new CountEcommerceEventsCallable(this, statement), continuation);
    }

    @Override
    public final Object getEventWithSmallestId(EventContinuation eventContinuation) {
        // On an empty table MIN(id) is NULL, so the query yields no row.
        E_2 statement = E_2.a(0, "SELECT * FROM ecommerce_events WHERE id = (SELECT MIN(id) FROM ecommerce_events)");
        CancellationSignal signal = new CancellationSignal();
        return B_2.v(this.__db, signal, new StoredEventLoader(this, statement), eventContinuation);
    }

    @Override
    public final Object markEventsSending(ArrayList list, EventsContinuation eventsContinuation) {
        return B_2.w(this.__db, new MarkEventsSendingCallable2(this, list), eventsContinuation);
    }

    @Override
    public final Object updateEvents(ArrayList list, UpdateEventsContinuation updateEventsContinuation) {
        return B_2.w(this.__db, new UpdateEcommerceEventsCallable(this, list), updateEventsContinuation);
    }
}
