/*
 * Shared Room statement that deletes every row from error_events; callers acquire it, execute it
 * and release it for reuse.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;


import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class ErrorEventDeleteAll extends SharedSQLiteStatement {
    public ErrorEventDeleteAll(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM error_events";
    }
}
