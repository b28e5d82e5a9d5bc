/*
 * Inserts one EcommerceEventEntity in a transaction and returns the row id that insertAndReturnId
 * reports.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

public final class InsertSessionEventCallable implements Callable<Long> {
    public final EcommerceEventDaoImpl dao;
    public final EcommerceEventEntity event;

    public InsertSessionEventCallable(EcommerceEventDaoImpl dao,
            EcommerceEventEntity event) {
        this.dao = dao;
        this.event = event;
    }

    @Override
    public Long call() {
        dao.database.beginTransaction();
        try {
            long insertAndReturnId = dao.insertionAdapter.insertAndReturnId(event);
            // Marked after the insert; if insert throws, endTransaction in finally rolls back.
            dao.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            dao.database.endTransaction();
        }
    }
}
