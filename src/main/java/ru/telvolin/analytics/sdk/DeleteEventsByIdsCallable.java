package ru.telvolin.analytics.sdk;

import androidx.fragment.app.B0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import zb.r_2;

/**
 * Deletes the listed error_events rows with one statement. Ids that are not in the table simply
 * match nothing.
 */
public final class DeleteEventsByIdsCallable implements Callable {
    public final List eventIds;
    public final ErrorEventDaoImpl dao;

    @Override
    public final Object call() {
        StringBuilder builder = B0_2.l("DELETE FROM error_events WHERE id IN (");
        r0.c_2.j(eventIds.size(), builder);
        builder.append(")");
        String sql = builder.toString();
        I3.g_2 statement = dao.database.compileStatement(sql);

        int index = 1;

        for (Long id : (Iterable<Long>) eventIds) {
            if (id == null) {
                statement.V(index);
            } else {
                statement.M(index, id);
            }
            // Advances after every element, null or not, so each element keeps its own 1-based
            // slot.
            index++;
        }

        // Only the execute runs inside the transaction. If it throws, setTransactionSuccessful is
        // skipped and nothing is committed.
        dao.database.beginTransaction();
        try {
            statement.j();
            dao.database.setTransactionSuccessful();
            return r_2.a;
        } finally {
            dao.database.endTransaction();
        }
    }

    public DeleteEventsByIdsCallable(ErrorEventDaoImpl dao, ArrayList eventIds) {
        this.dao = dao;
        this.eventIds = eventIds;
    }
}
