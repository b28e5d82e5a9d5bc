package ru.telvolin.analytics.sdk;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.E_2;
import androidx.room.RoomDatabase;
import androidx.work.B_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import Coroutines.Continuation;
import blocks.DaoValueCountBlock;
import coroutinejvm.ContinuationImpl;
import countblocks.DaoCountBlock;
import daoblocks.DaoBlock;
import flow.Flow;
import observation.ObservedQueryFlow;
import roomutil.DBUtil;
import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

/**
 * DAO for the common_events table. The converter is set by its field initializer, which runs
 * before the constructor body builds the adapters that receive this instance.
 */
public final class CommonEventDao2 implements CommonEventDao {
    public final RoomDatabase database;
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
            CommonEventEntity event, CommonEventsReplaceContinuation continuation) {
        return B_2.w(
                this.database,
                new InsertCommonEventCallable(this, event),
                continuation);
    }

    @Override
    public final Object insertEvent(
            CommonEventEntity event, CommonEventsInsertContinuation continuation) {
        return B_2.w(
                this.database,
                new SaveCommonEventCallable(this, event),
                continuation);
    }

    @Override
    public final Object markEventsSent(
            ArrayList ids, MarkEventsSentContinuation continuation) {
        return B_2.w(
                this.database,
                new MarkEventsSentCallable(this, ids),
                continuation);
    }

    @Override
    public final Object insertEventWithLimit(
            CommonEventEntity event, int limit, InsertEventWithLimitContinuation continuation) {
        return com.bumptech.glide.e_2.P(
                this.database,
                new DaoValueCountBlock(this, event, limit, 3),
                continuation);
    }

    /**
     * Private, so the transaction block reaches it only through accessInsertEventWithLimit.
     */
    private Object insertEventWithLimitDefault(CommonEventEntity event, int limit, Continuation continuation) {
        return CommonEventDao.DefaultImpls.insertEventWithLimit(this, event, limit, continuation);
    }

    @Override
    public final Object getSendingEventsWithLimit(
            int limit, SendingEventsWithLimitContinuation continuation) {
        return com.bumptech.glide.e_2.P(
                this.database,
                new DaoCountBlock(this, limit, 1),
                continuation);
    }

    /**
     * Private, so the transaction block reaches it only through accessGetSendingEventsWithLimit.
     */
    private Object getSendingEventsWithLimitDefault(int limit, Continuation continuation) {
        return CommonEventDao.DefaultImpls.getSendingEventsWithLimit(this, limit, continuation);
    }

    @Override
    public final Object deleteAndReturnEventWithSmallestId(CommonEventsReplaceContinuation continuation) {
        return com.bumptech.glide.e_2.P(
                this.database,
                new DaoBlock(this, 20),
                continuation);
    }

    /**
     * Private, so the transaction block reaches it only through
     * accessDeleteAndReturnEventWithSmallestId.
     */
    private Object deleteAndReturnEventWithSmallestIdDefault(Continuation continuation) {
        return CommonEventDao.DefaultImpls.deleteAndReturnEventWithSmallestId(this, continuation);
    }

    @Override
    public final Object resetSendingState(ResetSendingStateContinuation continuation) {
        return B_2.w(
                this.database,
                new ResetSendingStatusCallable(this),
                continuation);
    }

    @Override
    public final Object getUnsentEvents(int limit, CommonEventsSendingContinuation continuation) {
        // Oldest first: only rows with is_sending = 0, by ascending id, capped at limit. A
        // negative limit in SQLite returns every matching row.
        E_2 query = E_2.a(1, "SELECT * FROM common_events WHERE is_sending = 0 ORDER BY id ASC LIMIT ?");
        query.bindLong(1, limit);
        CancellationSignal signal = new CancellationSignal();
        return B_2.v(this.database, signal, new UnsentCommonEventsCallable(this, query), continuation);
    }

    @Override
    public final Flow getUnsentEventCount() {
        // Counts only rows not yet marked as sending, unlike getEventCount, which counts every
        // row.
        E_2 query = E_2.a(0, "SELECT COUNT(*) FROM common_events WHERE is_sending = 0");
        RoomDatabase db = this.database;
        String[] tableNames = {"common_events"};
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                // Unlike the one-shot callables, this one does not release the query after
                // reading.
                Cursor cursor = DBUtil.query(CommonEventDao2.this.database, query, false);
                try {
                    // COUNT(*) always yields one row, so null here would only come from an empty
                    // cursor or a NULL value.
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
        androidx.room.f_2 flowSource = new androidx.room.f_2(db, tableNames, callable, null);
        return new ObservedQueryFlow(flowSource);
    }

    @Override
    public final Object getEventCount(ContinuationImpl continuation) {
        // CommonEventCountCallable releases the query after its single run, so a fresh query is
        // built on each call.
        E_2 query = E_2.a(0, "SELECT COUNT(*) FROM common_events");
        CancellationSignal signal = new CancellationSignal();
        return B_2.v(this.database, signal, new CommonEventCountCallable(this, query), continuation);
    }

    @Override
    public final Object getEventWithSmallestId(CommonEventsInsertContinuation continuation) {
        // On an empty table MIN(id) is NULL and "id = NULL" matches nothing, so the callable
        // returns null.
        E_2 query = E_2.a(0, "SELECT * FROM common_events WHERE id = (SELECT MIN(id) FROM common_events)");
        CancellationSignal signal = new CancellationSignal();
        return B_2.v(this.database, signal, new ErrorEventQueryCallable(this, query), continuation);
    }

    @Override
    public final Object updateSendingState(
            ArrayList ids, CommonEventsSendingContinuation continuation) {
        return B_2.w(
                this.database,
                new MarkEventsSendingCallable(this, ids),
                continuation);
    }

    @Override
    public final Object deleteEvents(
            ArrayList ids, DeleteEventsContinuation continuation) {
        return B_2.w(
                this.database,
                new DeleteCommonEventsByIdsCallable(this, ids),
                continuation);
    }
}
