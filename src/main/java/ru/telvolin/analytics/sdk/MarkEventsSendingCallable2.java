/*
 * Sets is_sending to 1 on the ecommerce_events rows whose ids are given, building an IN clause
 * with one placeholder per id, binding the ids in list order and running the update in one
 * transaction.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class MarkEventsSendingCallable2 implements Callable<Unit> {
    /**
     * Raw list expected to hold Long values; the loop in call casts it, so any other element type
     * fails there with ClassCastException.
     */
    public final List ids;

    public final EcommerceEventDaoImpl dao;

    public MarkEventsSendingCallable2(EcommerceEventDaoImpl dao, ArrayList ids) {
        this.dao = dao;
        this.ids = ids;
    }

    @Override
    public final Unit call() {
        final StringBuilder _stringBuilder = new StringBuilder("UPDATE ecommerce_events SET is_sending = 1 where id IN (");
        final int _inputSize = ids.size();
        // Example: three ids add "?,?,?", so the query ends "IN (?,?,?)" and binding indexes 1 to
        // 3 follow list order.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = dao.database.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : (List<Long>) ids) {
            // A null id binds SQL NULL, which IN never matches, so that entry updates no row.
            if (_item == null) {_stmt.bindNull(_argIndex);} else {_stmt.bindLong(_argIndex,_item);}
            _argIndex++;
        }
        dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
