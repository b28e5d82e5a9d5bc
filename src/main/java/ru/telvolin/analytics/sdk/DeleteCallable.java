/*
 * Deletes one entity through the DAO's deletion adapter inside its own transaction and returns
 * Unit; if the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
 * delete back.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteCallable implements Callable {
    public final EcommerceEventEntity entity;
    public final EcommerceEventDaoImpl dao;

    public DeleteCallable(EcommerceEventDaoImpl dao, EcommerceEventEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();

        Object result;
        try {
            this.dao.deletionAdapter.handle(this.entity);
            this.dao.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }

        return result;
    }
}
