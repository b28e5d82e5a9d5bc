/*
 * Inserts one common event row inside a transaction and returns the row id that Room reports for
 * it, as a Callable.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

public final class InsertCommonEventCallable implements Callable<Long> {
    public final CommonEventDao2 dao;

    public final CommonEventEntity entity;

    public InsertCommonEventCallable(CommonEventDao2 dao, CommonEventEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Long call() {
        dao.database.beginTransaction();
        try {
            // insertAndReturnId yields the new rowid; the commit flag is set only if this returns,
            // so a failed insert is rolled back by the finally block.
            final long _result = dao.insertionAdapter.insertAndReturnId(entity);
            dao.database.setTransactionSuccessful();
            return _result;
        } finally {
            dao.database.endTransaction();
        }
    }
}
