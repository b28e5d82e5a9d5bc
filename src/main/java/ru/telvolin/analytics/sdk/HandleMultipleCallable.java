/*
 * Deletes a list of error event entities through the DAO's deletion adapter in one transaction. If
 * any delete throws, success is never marked and endTransaction rolls all of them back. Returns
 * Unit for the coroutine executor.
 */
package ru.telvolin.analytics.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class HandleMultipleCallable implements Callable {
    public final ErrorEventDaoImpl dao;
    public final List events;

    public HandleMultipleCallable(ErrorEventDaoImpl errorEventDao, java.util.List arrayList) {
        this.dao = errorEventDao;
        this.events = arrayList;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.deleteAdapter.handleMultiple(this.events);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
