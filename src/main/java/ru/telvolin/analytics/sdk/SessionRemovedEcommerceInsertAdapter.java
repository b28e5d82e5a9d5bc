/*
 * Binds a session id, an index and a removed count into an insert that replaces any conflicting
 * row in session_with_removed_ecommerce.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class SessionRemovedEcommerceInsertAdapter extends EntityInsertionAdapter {
    public SessionRemovedEcommerceInsertAdapter(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object value) {
        SessionWithRemovedEcommerceEntity entity = (SessionWithRemovedEcommerceEntity) value;
        String sessionId = entity.sessionId;
        // A null session id is bound explicitly as SQL NULL instead of going through bindString.
        if (sessionId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, sessionId);
        }

        stmt.bindLong(2, entity.sessionIndex);
        stmt.bindLong(3, entity.countRemoved);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores a sessionIndex of 0 as NULL, so 0 becomes NULL while 5 stays 5;
        // placeholders 1 to 3 bind in column order.
        return "INSERT OR REPLACE INTO `session_with_removed_ecommerce` (`sessionId`,`sessionIndex`,`countRemoved`) VALUES (?,nullif(?, 0),?)";
    }

}
