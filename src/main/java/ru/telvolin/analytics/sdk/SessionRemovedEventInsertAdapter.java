/*
 * Room insertion adapter that writes a session's removed-event count into
 * session_with_removed_event, replacing any row with the same key; bind takes the session id,
 * index and count in query order.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class SessionRemovedEventInsertAdapter extends EntityInsertionAdapter {
    public SessionRemovedEventInsertAdapter(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        SessionWithRemovedEventEntity sessionWithRemovedEventEntity = (SessionWithRemovedEventEntity) obj;
        String str = sessionWithRemovedEventEntity.sessionId;
        // A null sessionId is stored as SQL NULL.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        statement.bindLong(2, sessionWithRemovedEventEntity.sessionIndex);
        statement.bindLong(3, sessionWithRemovedEventEntity.countRemoved);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) writes NULL instead of a sessionIndex of 0, so index 0 is stored as NULL
        // while index 3 is stored as 3.
        return "INSERT OR REPLACE INTO `session_with_removed_event` (`sessionId`,`sessionIndex`,`countRemoved`) VALUES (?,nullif(?, 0),?)";
    }
}
