/*
 * Inserts one SessionEntity through the DAO's insert adapter inside a database transaction and
 * returns Unit.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertSessionCallable implements Callable<Unit> {
    public final SessionDaoImpl dao;
    public final SessionEntity session;

    public InsertSessionCallable(SessionDaoImpl dao, SessionEntity session) {
        this.dao = dao;
        this.session = session;
    }

    @Override
    public Unit call() {
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(session);
            // Success is marked only after insert returns; if insert throws, endTransaction in
            // finally rolls the insert back.
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
