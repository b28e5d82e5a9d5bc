/*
 * Deletes one session_with_removed_event entity through the DAO's delete adapter inside a database
 * transaction, packaged as a Callable so it can run off the caller's thread.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteSessionCallable implements Callable<Unit> {
    public final RemovedEventSessionDaoImpl dao;

    public final SessionWithRemovedEventEntity entity;

    public DeleteSessionCallable(RemovedEventSessionDaoImpl dao, SessionWithRemovedEventEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Unit call() {
        dao.database.beginTransaction();
        try {
            dao.deleteAdapter.handle(entity);
            // Success is marked only after handle returns; if it throws, the finally block still
            // ends the transaction and the delete is rolled back.
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
