package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import zb.r_2;

public final class DeleteSessionCallable implements Callable<r_2> {
    public final RemovedEventSessionDaoImpl dao;

    public final SessionWithRemovedEventEntity entity;

    public DeleteSessionCallable(RemovedEventSessionDaoImpl dao, SessionWithRemovedEventEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final r_2 call() {
        dao.database.beginTransaction();
        try {
            // This commits only if the delete returns normally. A throw leaves the transaction
            // unmarked, and endTransaction rolls it back.
            dao.deleteAdapter.handle(entity);
            dao.database.setTransactionSuccessful();
            return r_2.a;
        } finally {
            dao.database.endTransaction();
        }
    }
}
