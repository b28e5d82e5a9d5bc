package ru.telvolin.analytics.sdk;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

/**
 * Binds a row for session_with_removed_ecommerce.
 */
public final class SessionRemovedEcommerceInsertAdapter extends androidx.room.k_2 {
    public SessionRemovedEcommerceInsertAdapter(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final void bind(I3.g_2 stmt, Object value) {
        SessionRemovedEcommerceEntity entity = (SessionRemovedEcommerceEntity) value;
        String sessionId = entity.sessionId;
        if (sessionId == null) {
            stmt.V(1);
        } else {
            stmt.I(1, sessionId);
        }

        // The placeholders follow the column order in createQuery.
        stmt.M(2, entity.sessionIndex);
        stmt.M(3, entity.countRemoved);
    }

    @Override
    public final String createQuery() {
        // nullif stores a sessionIndex of 0 as NULL. A conflicting key overwrites the existing
        // row.
        return "INSERT OR REPLACE INTO `session_with_removed_ecommerce` (`sessionId`,`sessionIndex`,`countRemoved`) VALUES (?,nullif(?, 0),?)";
    }

}
