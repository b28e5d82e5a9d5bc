/*
 * Binds a SessionEntity to the insert statement that Room prepares from createQuery.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

/** Inserts rows of the session table. */
public final class SessionInsertAdapter extends EntityInsertionAdapter<SessionEntity> {
    public SessionInsertAdapter(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, SessionEntity entity) {
        // Indexes are 1-based and follow the column order in createQuery: sessionIndex first, then
        // sessionCountForDevice.
        statement.bindLong(1, entity.sessionIndex);
        statement.bindLong(2, entity.sessionCountForDevice);
    }

    @Override
    public String createQuery() {
        // OR REPLACE makes a conflicting row overwrite the existing one instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `session` (`sessionIndex`,`sessionCountForDevice`) VALUES (?,?)";
    }
}
