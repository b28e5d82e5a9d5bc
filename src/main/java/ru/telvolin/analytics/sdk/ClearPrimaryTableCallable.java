/*
 * Empties a table by running the DAO's prepared delete-all statement in a transaction, borrowing
 * the statement from its adapter and giving it back afterwards.
 */
package ru.telvolin.analytics.sdk;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearPrimaryTableCallable implements Callable {
    public final EcommerceEventDaoImpl dao;

    public ClearPrimaryTableCallable(EcommerceEventDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement _stmt = dao.deleteAllAdapter.acquire();
        dao.database.beginTransaction();

        Object result;
        try {
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            // Release sits in finally after endTransaction, so the shared statement returns to the
            // adapter even when the delete throws.
            dao.deleteAllAdapter.release(_stmt);
        }

        return result;
    }
}
