/*
 * A Callable that builds an UPDATE with one placeholder per id, binds the ids in order and runs
 * the statement in a transaction on the DAO's database.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/** Gives the listed common events the next attempt number after the highest stored one. */
public final class MarkEventsSentCallable implements Callable<Unit> {
    private final CommonEventDao2 dao;
    private final List<Long> ids;

    public MarkEventsSentCallable(CommonEventDao2 dao, List<Long> ids) {
        this.dao = dao;
        this.ids = ids;
    }

    @Override
    public Unit call() {
        // The subquery reads the highest attempt_number in the whole table, not per row: if the
        // table's maximum is 4, every listed id gets 5.
        StringBuilder sb = new StringBuilder("UPDATE common_events SET attempt_number = (SELECT attempt_number + 1 FROM common_events ORDER BY attempt_number DESC LIMIT 1) WHERE id IN (");
        // Writes one comma-separated question mark per id; an empty list gives IN (), which SQLite
        // accepts and which matches no row.
        StringUtil.appendPlaceholders(sb, ids.size());
        sb.append(")");
        SupportSQLiteStatement statement = dao.database.compileStatement(sb.toString());
        for (int i = 0; i < ids.size(); i++) {
            // SQLite bind indexes start at 1, hence i + 1.
            statement.bindLong(i + 1, ids.get(i));
        }
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // endTransaction always runs; if setTransactionSuccessful was not reached, the update
            // is rolled back.
            dao.database.endTransaction();
        }
    }
}
