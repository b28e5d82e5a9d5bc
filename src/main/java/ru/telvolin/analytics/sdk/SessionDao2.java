/*
 * Implements the session_with_removed_ecommerce data-access object on Room, returning results
 * through a Kotlin Continuation. Writes run in a transaction via CoroutinesRoom.execute with a
 * callable holding this DAO; reads acquire a RoomSQLiteQuery, bind its argument and pass it to
 * SessionWithRemovedCallable or SessionWithRemovedListCallable, which read this DAO's database and
 * release the query. incrementRemovedCount and findSessions run the SessionWithRemovedEcommerceDao
 * default implementations with this DAO inside RoomDatabaseKt.withTransaction, so their inner
 * calls share one transaction.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import kotlin.coroutines.Continuation;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class SessionDao2 implements SessionWithRemovedEcommerceDao {
    /**
     * Read by the callables through their dao field to run queries.
     */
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
            SessionWithRemovedEcommerceEntity sessionRemovedEcommerceEntity, Continuation continuationImpl) {
        return CoroutinesRoom.execute(this.database, true,
                new InsertRemovedEcommerceCallable(this, sessionRemovedEcommerceEntity),
                continuationImpl);
    }

    @Override
    public final Object findSession(
            String str, Continuation continuationImpl) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM session_with_removed_ecommerce WHERE sessionId =?", 1);
        // A null id binds NULL; since sessionId = NULL is never true, no row is found and the
        // result is null.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        // Read-only, with a cancellation signal so a cancelled coroutine can abort the query.
        return CoroutinesRoom.execute(this.database, false,
                new CancellationSignal(),
                new SessionWithRemovedCallable(this, query),
                continuationImpl);
    }

    @Override
    public final Object deleteSession(
            SessionWithRemovedEcommerceEntity sessionRemovedEcommerceEntity, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true,
                new UpdateRemovedEcommerceCallable(this, sessionRemovedEcommerceEntity),
                continuation);
    }

    @Override
    public final Object incrementRemovedCount(
            String sessionId, int removedCount, Continuation continuation) {
        // The lambda's continuation c comes from withTransaction, so the default body's reads and
        // writes commit together.
        return RoomDatabaseKt.withTransaction(
                this.database,
                (Function1<Continuation<? super kotlin.Unit>, Object>) c -> accessIncrementRemovedCount(this, sessionId, removedCount, c),
                continuation);
    }

    private Object incrementRemovedCountDefault(String sessionId, int removedCount, Continuation continuation) {
        // Passing this DAO means the default body's DAO calls land back on these Room-backed
        // methods.
        return SessionWithRemovedEcommerceDao.DefaultImpls.incrementRemovedCount(this, sessionId, removedCount, continuation);
    }

    @Override
    public final Object findSessions(
            List sessionIds, Continuation continuation) {
        return RoomDatabaseKt.withTransaction(
                this.database,
                (Function1<Continuation<? super List<SessionWithRemovedEcommerceEntity>>, Object>) c -> accessFindSessions(this, sessionIds, c),
                continuation);
    }

    private Object findSessionsDefault(List sessionIds, Continuation continuation) {
        return SessionWithRemovedEcommerceDao.DefaultImpls.findSessions(this, sessionIds, continuation);
    }

    @Override
    public final Object loadSessions(Continuation continuation) {
        // Loads every row with no filter; an empty table gives an empty list.
        return CoroutinesRoom.execute(this.database, false,
                new CancellationSignal(),
                new SessionWithRemovedListCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM session_with_removed_ecommerce", 0)),
                continuation);
    }

}
