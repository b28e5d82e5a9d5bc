/*
 * Runs SessionDao2's deleteStatement handle on one SessionWithRemovedEcommerceEntity inside an
 * explicit transaction, then returns Unit.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateRemovedEcommerceCallable implements Callable {
    public final SessionDao2 owner;
    public final SessionWithRemovedEcommerceEntity event;

    @Override
    public final Object call() {
        SessionDao2 dao = owner;
        dao.database.beginTransaction();

        try {
            // If handle throws, setTransactionSuccessful is skipped and endTransaction in finally
            // rolls the change back.
            dao.deleteStatement.handle(event);
            dao.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }

    public UpdateRemovedEcommerceCallable(SessionDao2 owner, SessionWithRemovedEcommerceEntity event) {
        this.owner = owner;
        this.event = event;
    }
}
