package ru.telvolin.analytics.sdk;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.E_2;
import androidx.room.x_2;
import androidx.work.B_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

/**
 * Room access object for the error_events table. Reads build their own statement on each call.
 * Writes pass a callable from this package that reaches back into the fields below.
 */
public final class ErrorEventDaoImpl implements ErrorEventDao {

    public final ErrorEventInsertionAdapter insertAdapter;
    public final ErrorEventUpdateAdapter deleteAdapter;
    public final ResetSendingStatement markSendingStatement;
    public final ErrorEventDeleteOldest deleteAllStatement;
    public final EventSerializerKt converters;
    public final x_2 database;

    /**
     * All adapters and statements are built on this one database instance, so they share its
     * connection and transactions.
     */
    public ErrorEventDaoImpl(AnalyticsDatabase __db) {
        this.converters = new EventSerializerKt();
        this.database = __db;
        this.insertAdapter = new ErrorEventInsertionAdapter(this, __db);
        this.deleteAdapter = new ErrorEventUpdateAdapter(this, __db);
        this.markSendingStatement = new ResetSendingStatement(__db);
        this.deleteAllStatement = new ErrorEventDeleteOldest(__db);
        new ErrorEventDeleteAll(__db);
    }

    // Entry points for the transaction lambdas, which run the interface's default bodies.
    public static Object runUpdateEventAttemptsDefault(ErrorEventDaoImpl dao, ErrorEventEntity event, int attemptNumber, Db.d_2 continuation) {
        return dao.updateEventAttemptsDefault(event, attemptNumber, continuation);
    }

    public static Object runClearAllDefault(ErrorEventDaoImpl dao, Db.d_2 continuation) {
        return dao.clearAllDefault(continuation);
    }

    @Override
    public final Object deleteEventsByIds(ArrayList list, EventListContinuation continuation) {
        return B_2.w(database, new HandleMultipleCallable(this, list), continuation);
    }

    @Override
    public final Object getSendingEvents(SendingEventsContinuation continuation) {
        // Returns only rows with is_sending = 0, the ones not yet flagged by markAsSending, oldest
        // id first.
        E_2 statement = E_2.a(0, "SELECT * FROM error_events WHERE is_sending = 0 ORDER BY id ASC");
        // A new signal on each call, so cancelling one query leaves other calls untouched.
        CancellationSignal signal = new CancellationSignal();
        return B_2.v(database, signal, new EventsQueryCallable(this, statement), continuation);
    }

    /**
     * Runs the interface's default clearAll body with this DAO as the receiver, so that body's
     * calls land on the methods here.
     */
    private Object clearAllDefault(Db.d_2 continuation) {
        return ErrorEventDao.DefaultImpls.clearAll(this, continuation);
    }

    private Object updateEventAttemptsDefault(ErrorEventEntity event, int attemptNumber, Db.d_2 continuation) {
        return ErrorEventDao.DefaultImpls.updateEventAttempts(this, event, attemptNumber, continuation);
    }

    @Override
    public final Object countEvents(Fb.c_2 continuation) {
        // Counts every row, including those flagged as sending. observeErrorEvents counts only
        // unflagged rows.
        E_2 statement = E_2.a(0, "SELECT COUNT(*) FROM error_events");
        CancellationSignal signal = new CancellationSignal();
        return B_2.v(database, signal, new SingleIntQueryCallable(this, statement), continuation);
    }

    @Override
    public final Object deleteOldestEvent(EventContinuation continuation) {
        return B_2.w(database, new ClearSecondaryTableCallable(this), continuation);
    }

    @Override
    public final Object deleteSentEvents(ArrayList list, DeleteEventsContinuation continuation) {
        // Removes rows whose id is in the list, whatever their is_sending value.
        return B_2.w(database, new DeleteEventsByIdsCallable(this, list), continuation);
    }

    @Override
    public final Object markAsSending(ArrayList list, SendingEventsContinuation continuation) {
        // Flagged rows drop out of getSendingEvents and observeErrorEvents but are still counted
        // by countEvents.
        return B_2.w(database, new MarkEventsAsSendingCallable(this, list), continuation);
    }

    @Override
    public final bc.i observeErrorEvents() {
        // Counts only rows with is_sending = 0, so flagging events lowers the emitted value even
        // though the rows still exist.
        E_2 statement = E_2.a(0, "SELECT COUNT(*) FROM error_events WHERE is_sending = 0");
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                // Each run opens and closes its own cursor. The statement is shared across runs.
                Cursor cursor = l4.c_2.D(database, statement, false);
                try {
                    // COUNT(*) yields one non-null row, so these null returns only cover an empty
                    // cursor or a NULL value.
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

            // Released only when this callable is finalized, not after each call, because every
            // run executes the same statement again.
            @Override
            public final void finalize() {
                statement.release();
            }
        };
        androidx.room.f_2 flowCallable = new androidx.room.f_2(database, new String[]{"error_events"}, callable, null);
        return new G1.u_2(flowCallable);
    }

    @Override
    public final Object insertEvent(ErrorEventEntity event, EventContinuation continuation) {
        return B_2.w(database, new InsertAndReturnIdCallable(this, event), continuation);
    }

    @Override
    public final Object deleteEvent(ErrorEventDeleteRequest continuation) {
        return com.bumptech.glide.e_2.P(database, new Ab.a_2(this, 19), continuation);
    }

    @Override
    public final Object clearEvents(ErrorEventClearRequest continuation) {
        return B_2.w(database, new ClearCommonEventsCallable(this), continuation);
    }

    @Override
    public final Object insertWithLimit(final ErrorEventEntity event, final int attemptNumber, ErrorEventInsertContinuation continuation) {
        return com.bumptech.glide.e_2.P(database, new O.q0_2(this, event, attemptNumber, 2), continuation);
    }
}
