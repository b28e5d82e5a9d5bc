package ru.telvolin.analytics.sdk;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class SessionRemovedEventInsertAdapter extends androidx.room.k_2 {
    public SessionRemovedEventInsertAdapter(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final void bind(I3.g_2 statement, Object obj) {
        SessionWithRemovedEventEntity sessionWithRemovedEventEntity = (SessionWithRemovedEventEntity) obj;
        // sessionId may be null and takes its own branch; sessionIndex and countRemoved are always
        // bound as numbers.
        String str = sessionWithRemovedEventEntity.sessionId;
        if (str == null) {
            statement.V(1);
        } else {
            statement.I(1, str);
        }
        statement.M(2, sessionWithRemovedEventEntity.sessionIndex);
        statement.M(3, sessionWithRemovedEventEntity.countRemoved);
    }

    @Override
    public final String createQuery() {
        // nullif stores a sessionIndex of 0 as NULL. On a key conflict the existing row is
        // replaced.
        return "INSERT OR REPLACE INTO `session_with_removed_event` (`sessionId`,`sessionIndex`,`countRemoved`) VALUES (?,nullif(?, 0),?)";
    }
}
