/*
 * Sets is_sending = 1 on the listed error_events rows inside one transaction.
 * ErrorEventDaoImpl.markAsSending runs it through Room's coroutine executor.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class MarkEventsAsSendingCallable implements Callable {
    public final List eventIds;
    public final ErrorEventDaoImpl dao;

    @Override
    public final Object call() {
        StringBuilder sb = new StringBuilder("UPDATE error_events SET is_sending = 1 where id IN (");
        // For two ids the SQL becomes "UPDATE error_events SET is_sending = 1 where id IN (?,?)".
        StringUtil.appendPlaceholders(sb, eventIds.size());
        sb.append(")");
        String s = sb.toString();

        SupportSQLiteStatement compiled = dao.database.compileStatement(s);
        int bindIndex = 1;

        // Element i binds to parameter i + 1, because SQLite parameters start at 1. A null element
        // binds NULL and matches no row.
        for (int i = 0; i < eventIds.size(); i++) {
            // The cast throws ClassCastException if the list holds anything other than Long or
            // null.
            Long eid = (Long) eventIds.get(i);
            bindIndex = i + 1;
            if (eid == null) {
                compiled.bindNull(bindIndex);
            } else {
                compiled.bindLong(bindIndex, eid);
            }
        }

        // Binding happens before beginTransaction, so only the update runs inside it. If the
        // update throws, endTransaction rolls it back.
        dao.database.beginTransaction();
        try {
            compiled.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }

    public MarkEventsAsSendingCallable(ErrorEventDaoImpl dao, java.util.List ids) {
        this.dao = dao;
        this.eventIds = ids;
    }
}
