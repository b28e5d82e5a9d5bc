package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import zb.r_2;

/**
 * Deletes every row using the owner's reusable statement, inside a transaction.
 */
public final class ClearSecondaryTableCallable implements Callable {
    public final ErrorEventDaoImpl owner;

    public ClearSecondaryTableCallable(ErrorEventDaoImpl owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        I3.g_2 _stmt = owner.deleteAllStatement.acquire();
        owner.database.beginTransaction();

        Object result;
        try {
            _stmt.j();
            owner.database.setTransactionSuccessful();
            result = r_2.a;
        } finally {
            owner.database.endTransaction();
            // Released after the transaction ends, including on failure, so the owner can reuse
            // the statement.
            owner.deleteAllStatement.release(_stmt);
        }

        return result;
    }
}
