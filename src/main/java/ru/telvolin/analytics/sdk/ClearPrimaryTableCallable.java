package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import zb.r_2;

/**
 * Deletes every row using the adapter's reusable statement, inside a transaction.
 */
public final class ClearPrimaryTableCallable implements Callable {
    public final EcommerceEventDaoImpl dao;

    public ClearPrimaryTableCallable(EcommerceEventDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final Object call() {
        I3.g_2 _stmt = dao.deleteAllAdapter.acquire();
        dao.database.beginTransaction();

        Object result;
        try {
            _stmt.j();
            dao.database.setTransactionSuccessful();
            result = r_2.a;
        } finally {
            dao.database.endTransaction();
            // Released after the transaction ends, including on failure, so the adapter can reuse
            // the statement.
            dao.deleteAllAdapter.release(_stmt);
        }

        return result;
    }
}
