package ru.telvolin.analytics.sdk;

import androidx.fragment.app.B0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import zb.r_2;

public final class DeleteCommonEventsByIdsCallable implements Callable {
    public final CommonEventDao2 dao;
    public final List ids;

    public DeleteCommonEventsByIdsCallable(CommonEventDao2 commonEventDao, ArrayList arrayList) {
        this.dao = commonEventDao;
        this.ids = arrayList;
    }

    @Override
    public final Object call() {
        StringBuilder builder = B0_2.l("DELETE FROM common_events WHERE id IN (");
        // ids.size() is passed here and the loop below binds that many values at indexes 1..size.
        // Both must stay driven by the same list.
        r0.c_2.j(this.ids.size(), builder);
        builder.append(")");
        String sql = builder.toString();
        I3.g_2 statement = this.dao.__db.compileStatement(sql);
        Iterator it = this.ids.iterator();
        int index = 1;
        while (it.hasNext()) {
            Long id = (Long) it.next();
            // A null element still uses up its index, so later ids keep their positions.
            if (id == null) {
                statement.V(index);
            } else {
                statement.M(index, id.longValue());
            }
            index++;
        }
        // The statement is compiled and bound before the transaction begins; only the step inside
        // try is covered by it.
        this.dao.__db.beginTransaction();
        try {
            statement.j();
            this.dao.__db.setTransactionSuccessful();
            return r_2.a;
        } finally {
            // If setTransactionSuccessful was not reached, endTransaction rolls the transaction
            // back.
            this.dao.__db.endTransaction();
        }
    }
}
