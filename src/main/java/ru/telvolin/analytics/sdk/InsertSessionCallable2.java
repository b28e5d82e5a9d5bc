/*
 * Inserts one session_with_removed_event entity through the DAO's insert adapter inside a database
 * transaction, returning Unit so it fits a Kotlin Callable.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertSessionCallable2 implements Callable<Unit> {
    public final RemovedEventSessionDaoImpl dao;

    public final SessionWithRemovedEventEntity entity;

    public InsertSessionCallable2(RemovedEventSessionDaoImpl dao, SessionWithRemovedEventEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Unit call() {
        dao.database.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the insert back.
            dao.insertAdapter.insert(entity);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
