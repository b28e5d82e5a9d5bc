/*
 * Shared Room statement that removes the error_events row with the smallest id; on an empty table
 * MIN(id) is NULL, so no row matches.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;


import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class ErrorEventDeleteOldest extends SharedSQLiteStatement {
    public ErrorEventDeleteOldest(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM error_events WHERE id = (SELECT MIN(id) FROM error_events)";
    }
}
