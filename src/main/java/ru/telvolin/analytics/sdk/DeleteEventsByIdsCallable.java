/*
 * Deletes the error_events rows whose ids are in a given list, inside one write transaction.
 * ErrorEventDaoImpl.deleteSentEvents builds it with itself and the list, then hands it to Room's
 * coroutine executor.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteEventsByIdsCallable implements Callable {
    public final List eventIds;
    public final ErrorEventDaoImpl dao;

    @Override
    public final Object call() {
        StringBuilder builder = new StringBuilder("DELETE FROM error_events WHERE id IN (");
        // Appends one comma-separated '?' per id, so three ids give "DELETE FROM error_events
        // WHERE id IN (?,?,?)".
        StringUtil.appendPlaceholders(builder, eventIds.size());
        builder.append(")");
        String sql = builder.toString();
        SupportSQLiteStatement statement = dao.database.compileStatement(sql);

        // SQLite parameter indices start at 1, and they follow the list's iteration order.
        int index = 1;

        for (Long id : (Iterable<Long>) eventIds) {
            // A null element binds SQL NULL, and "id IN (NULL)" matches no row.
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, id);
            }
            index++;
        }

        // The statement is compiled and bound before the transaction opens. If executeUpdateDelete
        // throws, setTransactionSuccessful is skipped and endTransaction in finally rolls the
        // delete back.
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }

    public DeleteEventsByIdsCallable(ErrorEventDaoImpl dao, java.util.List eventIds) {
        this.dao = dao;
        this.eventIds = eventIds;
    }
}
