/*
 * Inserts one error event through the DAO's insertion adapter inside a transaction and returns the
 * new row id, boxed as a Long.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

public final class InsertAndReturnIdCallable implements Callable {

    public final ErrorEventDaoImpl owner;
    public final ErrorEventEntity entity;

    public InsertAndReturnIdCallable(ErrorEventDaoImpl errorEventDao, ErrorEventEntity errorEventEntity) {
        this.owner = errorEventDao;
        this.entity = errorEventEntity;
    }

    @Override
    public final Object call() {
        owner.database.beginTransaction();
        try {
            long id = owner.insertAdapter.insertAndReturnId(entity);
            // Without this mark, endTransaction in the finally block rolls the insert back.
            owner.database.setTransactionSuccessful();
            return id;
        } finally {
            owner.database.endTransaction();
        }
    }
}
