package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import zb.r_2;

public final class InsertSessionCallable2 implements Callable<r_2> {
    public final RemovedEventSessionDaoImpl dao;

    public final SessionWithRemovedEventEntity entity;

    public InsertSessionCallable2(RemovedEventSessionDaoImpl dao, SessionWithRemovedEventEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final r_2 call() {
        // The insert gets its own transaction. If it throws, the success mark is skipped and
        // endTransaction rolls back.
        dao.database.beginTransaction();
        try {
            dao.insertionAdapter.insert(entity);
            dao.database.setTransactionSuccessful();
            return r_2.a;
        } finally {
            dao.database.endTransaction();
        }
    }
}
