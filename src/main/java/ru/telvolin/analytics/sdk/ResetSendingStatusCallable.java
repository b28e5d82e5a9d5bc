package ru.telvolin.analytics.sdk;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/** Runs the DAO's reset statement, so rows left flagged as sending are picked up again. */
public final class ResetSendingStatusCallable implements Callable<Unit> {
    private final CommonEventDao2 dao;

    public ResetSendingStatusCallable(CommonEventDao2 dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement statement = dao.clearAdapter.acquire();
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.clearAdapter.release(statement);
        }
    }
}
