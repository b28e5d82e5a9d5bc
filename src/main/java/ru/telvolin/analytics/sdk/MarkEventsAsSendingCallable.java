package ru.telvolin.analytics.sdk;

import androidx.fragment.app.B0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import zb.r_2;

/**
 * Flags the listed error_events rows as sending with one statement inside one transaction.
 */
public final class MarkEventsAsSendingCallable implements Callable {
    public final List eventIds;
    public final ErrorEventDaoImpl dao;

    @Override
    public final Object call() {
        StringBuilder sb = B0_2.l("UPDATE error_events SET is_sending = 1 where id IN (");
        r0.c_2.j(eventIds.size(), sb);
        sb.append(")");
        String s = sb.toString();

        I3.g_2 compiled = dao.database.compileStatement(s);
        int bindIndex = 1;

        for (int i = 0; i < eventIds.size(); i++) {
            Long eid = (Long) eventIds.get(i);
            // Bind indexes are 1-based. The id at list position 0 binds to index 1, and position 2
            // binds to index 3.
            bindIndex = i + 1;
            if (eid == null) {
                compiled.V(bindIndex);
            } else {
                compiled.M(bindIndex, eid);
            }
        }

        // The statement is compiled and bound before the transaction starts, and only the execute
        // runs inside it. endTransaction in finally leaves the change uncommitted if the execute
        // throws.
        dao.database.beginTransaction();
        try {
            compiled.j();
            dao.database.setTransactionSuccessful();
            return r_2.a;
        } finally {
            dao.database.endTransaction();
        }
    }

    public MarkEventsAsSendingCallable(ErrorEventDaoImpl dao, ArrayList ids) {
        this.dao = dao;
        this.eventIds = ids;
    }
}
