/*
 * Inserts one SessionWithRemovedEcommerceEntity through SessionDao2's insert adapter inside an
 * explicit transaction, then returns Unit.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertRemovedEcommerceCallable implements Callable {
    public final SessionDao2 dao;
    public final SessionWithRemovedEcommerceEntity removedEcommerce;

    @Override
    public final Object call() {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the insert back.
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(removedEcommerce);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }

    public InsertRemovedEcommerceCallable(SessionDao2 dao, SessionWithRemovedEcommerceEntity removedEcommerce) {
        this.dao = dao;
        this.removedEcommerce = removedEcommerce;
    }
}
