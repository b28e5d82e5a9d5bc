/*
 * Clears the owner's table by running its delete-all statement in a transaction and returning
 * Unit, with the borrowed statement handed back whatever happens.
 */
package ru.telvolin.analytics.sdk;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearSecondaryTableCallable implements Callable {
    public final ErrorEventDaoImpl owner;

    public ClearSecondaryTableCallable(ErrorEventDaoImpl owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement _stmt = owner.deleteAllStatement.acquire();
        owner.database.beginTransaction();

        Object result;
        try {
            _stmt.executeUpdateDelete();
            owner.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            // The transaction is closed before the statement is released; both are in finally, so
            // a failed delete rolls back and still frees the statement.
            owner.database.endTransaction();
            owner.deleteAllStatement.release(_stmt);
        }

        return result;
    }
}
