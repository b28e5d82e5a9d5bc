/*
 * Room shared statement that deletes every row of the session table, reusing one compiled
 * statement.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class DeleteSessionQuery extends SharedSQLiteStatement {
    public DeleteSessionQuery(AnalyticsDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM session";
    }
}
