/*
 * Room shared statement that deletes every row of the preference table, reusing one compiled
 * statement.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class DeletePreferenceQuery extends SharedSQLiteStatement {
    public DeletePreferenceQuery(AnalyticsDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM preference";
    }
}
