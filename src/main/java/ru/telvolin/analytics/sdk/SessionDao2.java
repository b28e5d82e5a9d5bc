package ru.telvolin.analytics.sdk;

import android.os.CancellationSignal;

import androidx.room.E_2;
import androidx.room.RoomDatabase;
import androidx.work.B_2;

import java.util.ArrayList;
import java.util.List;

import Coroutines.Continuation;
import blocks.DaoValueCountBlock;
import coroutinejvm.ContinuationImpl;
import listblocks.DaoListBlock;
import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

/**
 * DAO for session_with_removed_ecommerce. Read callables release their statement after one run, so
 * every query is built fresh.
 */
public final class SessionDao2 implements SessionWithRemovedEcommerceDao {
    public final RoomDatabase database;
    public final SessionRemovedEcommerceInsertAdapter insertAdapter;
    public final DeleteRemovedEcommerceStatement deleteStatement;

    public SessionDao2(AnalyticsDatabase database) {
        this.database = database;
        this.insertAdapter = new SessionRemovedEcommerceInsertAdapter(database);
        this.deleteStatement = new DeleteRemovedEcommerceStatement(database);
    }

    // Lets the transaction blocks reach the interface's default implementations.
    public static Object accessFindSessions(SessionDao2 dao, List sessionIds, Continuation continuation) {
        return dao.findSessionsDefault(sessionIds, continuation);
    }

    public static Object accessIncrementRemovedCount(SessionDao2 dao, String sessionId, int removedCount, Continuation continuation) {
        return dao.incrementRemovedCountDefault(sessionId, removedCount, continuation);
    }

    @Override
    public final Object saveSession(
            SessionRemovedEcommerceEntity sessionRemovedEcommerceEntity, ContinuationImpl continuationImpl) {
        return B_2.w(
                this.database,
                new InsertRemovedEcommerceCallable(this, sessionRemovedEcommerceEntity),
                continuationImpl);
    }

    @Override
    public final Object findSession(
            String str, ContinuationImpl continuationImpl) {
        // A null str binds NULL. "sessionId = NULL" never matches, so the result is then null.
        E_2 query = E_2.a(1, "SELECT * FROM session_with_removed_ecommerce WHERE sessionId =?");
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        // SessionWithRemovedCallable releases the query after its single run.
        return B_2.v(
                this.database,
                new CancellationSignal(),
                new SessionWithRemovedCallable(this, query),
                continuationImpl);
    }

    @Override
    public final Object updateSession(
            SessionRemovedEcommerceEntity sessionRemovedEcommerceEntity, SessionUpdateContinuation continuation) {
        return B_2.w(
                this.database,
                new UpdateRemovedEcommerceCallable(this, sessionRemovedEcommerceEntity),
                continuation);
    }

    @Override
    public final Object incrementRemovedCount(
            String sessionId, int removedCount, IncrementRemovedCountContinuation continuation) {
        return com.bumptech.glide.e_2.P(
                this.database,
                new DaoValueCountBlock(this, sessionId, removedCount
                        , 4),
                continuation);
    }

    /**
     * Private, so the transaction block reaches it only through accessIncrementRemovedCount.
     */
    private Object incrementRemovedCountDefault(String sessionId, int removedCount, Continuation continuation) {
        return SessionWithRemovedEcommerceDao.DefaultImpls.incrementRemovedCount(this, sessionId, removedCount, continuation);
    }

    @Override
    public final Object findSessions(
            ArrayList sessionIds, FindSessionsContinuation continuation) {
        return com.bumptech.glide.e_2.P(
                this.database,
                new DaoListBlock(13, this, sessionIds),
                continuation);
    }

    /**
     * Private, so the transaction block reaches it only through accessFindSessions.
     */
    private Object findSessionsDefault(List sessionIds, Continuation continuation) {
        return SessionWithRemovedEcommerceDao.DefaultImpls.findSessions(this, sessionIds, continuation);
    }

    @Override
    public final Object loadSessions(LoadSessionsContinuation continuation) {
        // Loads every row without a filter. An empty table gives an empty list.
        return B_2.v(
                this.database,
                new CancellationSignal(),
                new SessionWithRemovedListCallable(this, E_2.a(0, "SELECT * FROM session_with_removed_ecommerce")),
                continuation);
    }

}
