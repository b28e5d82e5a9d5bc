/*
 * Sets is_sending to 1 on every common_events row whose id is in the given list, using one UPDATE
 * statement run in a transaction.
 */
package ru.telvolin.analytics.sdk;

import kotlin.Unit;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


public final class MarkEventsSendingCallable implements Callable<Unit> {
    public final CommonEventDao2 dao;
    public final List ids;

    public MarkEventsSendingCallable(CommonEventDao2 dao, ArrayList ids) {
        this.dao = dao;
        this.ids = ids;
    }

    @Override
    public Unit call() {
        StringBuilder sb = new StringBuilder("UPDATE common_events SET is_sending = 1 where id IN (");
        // One placeholder per id: three ids give IN (?,?,?), bound in list order from index 1.
        StringUtil.appendPlaceholders(sb, this.ids.size());
        sb.append(")");
        String string = sb.toString();
        SupportSQLiteStatement statement = this.dao.database.compileStatement(string);
        int i = 1;
        for (Long l : (List<Long>) this.ids) {
            // A null id binds NULL, which matches no row because id = NULL is never true.
            if (l == null) {
                statement.bindNull(i);
            } else {
                statement.bindLong(i, l);
            }
            i++;
        }
        // The statement is compiled before the transaction opens; only its execution is committed
        // or rolled back.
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
