package ru.telvolin.analytics.sdk;

import androidx.fragment.app.B0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import zb.r_2;

public final class MarkEventsSendingCallable2 implements Callable<r_2> {
    public final List ids;

    public final EcommerceEventDaoImpl dao;

    public MarkEventsSendingCallable2(EcommerceEventDaoImpl dao, ArrayList ids) {
        this.dao = dao;
        this.ids = ids;
    }

    @Override
    public final r_2 call() {
        final StringBuilder _stringBuilder = B0_2.l("UPDATE ecommerce_events SET is_sending = 1 where id IN (");
        final int _inputSize = ids.size();
        // The placeholder count written here must equal ids.size(), because the loop below binds
        // exactly one parameter per id.
        r0.c_2.j(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final I3.g_2 _stmt = dao.database.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : (List<Long>) ids) {
            // Null ids are bound as SQL NULL, which never matches inside IN, so those entries
            // update nothing.
            if (_item == null) {_stmt.V(_argIndex);} else {_stmt.M(_argIndex,_item);}
            _argIndex++;
        }
        // Compiling and binding happen outside the transaction, and only the execution is inside
        // it.
        dao.database.beginTransaction();
        try {
            _stmt.j();
            dao.database.setTransactionSuccessful();
            return r_2.a;
        } finally {
            dao.database.endTransaction();
        }
    }
}
