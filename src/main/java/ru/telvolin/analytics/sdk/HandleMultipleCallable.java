package ru.telvolin.analytics.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import zb.r_2;

/**
 * Runs the delete adapter over the whole list in one transaction. If it throws before
 * setTransactionSuccessful, none of the deletes are kept.
 */
public final class HandleMultipleCallable implements Callable {
    public final ErrorEventDaoImpl dao;
    public final List events;

    public HandleMultipleCallable(ErrorEventDaoImpl errorEventDao, ArrayList arrayList) {
        this.dao = errorEventDao;
        this.events = arrayList;
    }

    @Override
    public final Object call() {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__deleteAdapterOfErrorEventEntity.handleMultiple(this.events);
            this.dao.__db.setTransactionSuccessful();
            return r_2.a;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
