package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import zb.r_2;

/**
 * Inserts one removed-ecommerce row. The insert is committed only if the adapter returns without
 * throwing.
 */
public final class InsertRemovedEcommerceCallable implements Callable {
    public final SessionDao2 dao;
    public final SessionRemovedEcommerceEntity removedEcommerce;

    @Override
    public final Object call() {
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(removedEcommerce);
            dao.database.setTransactionSuccessful();
            return r_2.a;
        } finally {
            dao.database.endTransaction();
        }
    }

    public InsertRemovedEcommerceCallable(SessionDao2 dao, SessionRemovedEcommerceEntity removedEcommerce) {
        this.dao = dao;
        this.removedEcommerce = removedEcommerce;
    }
}
