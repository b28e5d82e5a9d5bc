/*
 * Deletes every common_events row whose id is in the given list, building an IN clause with one
 * placeholder per id and running the delete in a transaction that returns Unit.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteCommonEventsByIdsCallable implements Callable {
    public final CommonEventDao2 dao;
    public final List ids;

    public DeleteCommonEventsByIdsCallable(CommonEventDao2 commonEventDao, ArrayList arrayList) {
        this.dao = commonEventDao;
        this.ids = arrayList;
    }

    @Override
    public final Object call() {
        StringBuilder builder = new StringBuilder("DELETE FROM common_events WHERE id IN (");
        // Placeholder count equals the list size: for ids [3, 7, 9] the SQL becomes DELETE FROM
        // common_events WHERE id IN (?,?,?).
        StringUtil.appendPlaceholders(builder, this.ids.size());
        builder.append(")");
        String sql = builder.toString();
        SupportSQLiteStatement statement = this.dao.database.compileStatement(sql);
        Iterator it = this.ids.iterator();
        // SQLite bind indexes start at 1, so the first id goes to placeholder 1.
        int index = 1;
        while (it.hasNext()) {
            Long id = (Long) it.next();
            // A null element binds SQL NULL, which an IN comparison never matches, so it deletes
            // nothing.
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, id.longValue());
            }
            index++;
        }
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
