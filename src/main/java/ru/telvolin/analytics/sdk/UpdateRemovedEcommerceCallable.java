package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import zb.r_2;

public final class UpdateRemovedEcommerceCallable implements Callable {
    public final SessionDao2 owner;
    public final SessionRemovedEcommerceEntity event;

    @Override
    public final Object call() {
        SessionDao2 dao = owner;
        dao.database.beginTransaction();

        try {
            // Whatever the adapter's handle does is committed only if it returns without throwing.
            dao.deleteAdapter.handle(event);
            dao.database.setTransactionSuccessful();
            return r_2.a;
        } finally {
            dao.database.endTransaction();
        }
    }

    public UpdateRemovedEcommerceCallable(SessionDao2 owner, SessionRemovedEcommerceEntity event) {
        this.owner = owner;
        this.event = event;
    }
}
