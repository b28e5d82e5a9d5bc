/*
 * Wraps a single insert through the DAO's insertion adapter in a transaction, returning Unit so
 * Room can run it as a callable.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import kotlin.Unit;

/** Inserts one common event inside its own transaction. */
public final class SaveCommonEventCallable implements Callable<Unit> {
    private final CommonEventDao2 dao;
    private final CommonEventEntity entity;

    public SaveCommonEventCallable(CommonEventDao2 dao, CommonEventEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Unit call() {
        dao.database.beginTransaction();
        try {
            dao.insertionAdapter.insert(entity);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // insert back.
            dao.database.endTransaction();
        }
    }
}
