/*
 * Applies the DAO's update adapter to every given entity inside one database transaction and
 * returns Unit, so the batch changes together or not at all.
 */
package ru.telvolin.analytics.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BulkInsertCallable implements Callable {
    public final List entities;

    public final EcommerceEventDaoImpl dao;

    public BulkInsertCallable(EcommerceEventDaoImpl dao, ArrayList entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();

        Object result;
        try {
            // If handleMultiple throws, setTransactionSuccessful is skipped and the endTransaction
            // in finally rolls the whole batch back.
            this.dao.updateAdapter.handleMultiple(this.entities);
            this.dao.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }

        return result;
    }
}
