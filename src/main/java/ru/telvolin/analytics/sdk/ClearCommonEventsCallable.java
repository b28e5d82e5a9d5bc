/*
 * Runs the DAO's shared clear statement inside a database transaction and returns Unit, so the
 * delete can be handed to a coroutine executor as a Callable.
 */
package ru.telvolin.analytics.sdk;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearCommonEventsCallable implements Callable {
    public final ErrorEventDaoImpl dao;

    public ClearCommonEventsCallable(ErrorEventDaoImpl errorEventDao) {
        this.dao = errorEventDao;
    }

    @Override
    public final Object call() {
        // The acquired statement is released in the finally block after the transaction ends, so
        // it goes back for reuse even when the delete throws.
        SupportSQLiteStatement statement = this.dao.clearStatement.acquire();
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.clearStatement.release(statement);
        }
    }
}
