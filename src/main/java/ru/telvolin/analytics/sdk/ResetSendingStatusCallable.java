/*
 * Runs a shared update statement inside a transaction and returns Unit, so Room can run it as a
 * callable. The statement is acquired before the transaction begins and handed back only after the
 * transaction ends. The second constructor takes the database and the statement from a
 * CommonEventDao2.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/** Runs a DAO's reset statement, so rows left flagged as sending are picked up again. */
public final class ResetSendingStatusCallable implements Callable<Unit> {
    private final RoomDatabase database;
    private final SharedSQLiteStatement resetStatement;

    public ResetSendingStatusCallable(RoomDatabase database, SharedSQLiteStatement resetStatement) {
        this.database = database;
        this.resetStatement = resetStatement;
    }

    public ResetSendingStatusCallable(CommonEventDao2 dao) {
        this(dao.database, dao.clearAdapter);
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement statement = resetStatement.acquire();
        database.beginTransaction();
        try {
            // The count of affected rows is discarded.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran, so an exception from
            // the update rolls it back. The statement is released on either outcome.
            database.endTransaction();
            resetStatement.release(statement);
        }
    }
}
