package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import zb.r_2;

/**
 * Clears through the error-event DAO's shared __preparedStmtOfClear statement, inside a
 * transaction.
 */
public final class ClearCommonEventsCallable implements Callable {
    public final ErrorEventDaoImpl dao;

    public ClearCommonEventsCallable(ErrorEventDaoImpl errorEventDao) {
        this.dao = errorEventDao;
    }

    @Override
    public final Object call() {
        // Acquired before the try, so if acquiring fails there is nothing to release.
        I3.g_2 statement = this.dao.__preparedStmtOfClear.acquire();
        this.dao.__db.beginTransaction();
        try {
            statement.j();
            this.dao.__db.setTransactionSuccessful();
            return r_2.a;
        } finally {
            this.dao.__db.endTransaction();
            // The statement goes back to the DAO only after endTransaction, even on failure, so it
            // is not handed out again while still in use.
            this.dao.__preparedStmtOfClear.release(statement);
        }
    }
}
